// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int key;
    private int clickCount;

    public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; }
    public String m_90860_() { return name; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    // The game's press of a key counts once for every mapping bound to it.
    public static void click(Options options, int key) { options.keyMappings.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clickCount++); }
}
