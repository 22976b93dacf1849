// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult {
    private final Vec3 location;

    /**
     * The block position is dropped here, while the game's hit result keeps it.
     */
    public BlockHitResult(Vec3 location, BlockPos pos) { this.location = location; }
    public Vec3 m_82450_() { return location; }
}
