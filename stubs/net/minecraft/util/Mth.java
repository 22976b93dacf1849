// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;

public final class Mth {
    private Mth() { }
    /**
     * Exact here, while Minecraft reads a sine table, so values differ slightly.
     */
    public static float m_14031_(float value) { return (float) Math.sin(value); }
    public static float m_14089_(float value) { return (float) Math.cos(value); }
    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
}
