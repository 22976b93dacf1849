// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    private double size = 5.9999968E7;

    /**
     * The bounds are always centered on the origin here, unlike the game's border, whose center
     * can move.
     */
    public void m_61917_(double size) { this.size = size; }

    public boolean m_61937_(BlockPos pos) {
        double half = size / 2;
        return pos.m_123341_() + 1 > -half && pos.m_123341_() < half && pos.m_123343_() + 1 > -half && pos.m_123343_() < half;
    }
}
