// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    /**
     * Only bytes are kept here, while Minecraft's tag holds every tag type.
     */
    private final Map<String, Byte> bytes = new HashMap<>();

    public void m_128344_(String key, byte value) { bytes.put(key, value); }
    public byte m_128445_(String key) { return bytes.getOrDefault(key, (byte) 0); }
    public void m_128379_(String key, boolean value) { m_128344_(key, (byte) (value ? 1 : 0)); }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }
}
