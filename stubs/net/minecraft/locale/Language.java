// Stand-in for Minecraft 1.20.1.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
    /**
     * Starts empty until load runs, while Minecraft's default language first reads its own en_us
     * file.
     */
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();

    public static Language m_128107_() { return INSTANCE; }
    public String m_6834_(String key) { return entries.getOrDefault(key, key); }

    // Reads a namespace's assets/<namespace>/lang/en_us.json from the class path, if it has one.
    public static void load(String namespace) {
        var in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in != null) INSTANCE.entries.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType()));
    }
}
