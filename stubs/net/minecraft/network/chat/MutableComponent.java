// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final Set<ChatFormatting> formats = EnumSet.noneOf(ChatFormatting.class);

    MutableComponent(String text, boolean translatable) { this.text = text; this.translatable = translatable; }

    @Override
    public String getString() { return translatable ? Language.m_128107_().m_6834_(text) : text; }
    /**
     * Only collects formats in a set, while in Minecraft's style a new colour replaces the old and
     * reset clears it.
     */
    public MutableComponent m_130940_(ChatFormatting format) { formats.add(format); return this; }
    public Set<ChatFormatting> formats() { return Collections.unmodifiableSet(formats); }

    @Override
    public String toString() { return getString(); }
}
