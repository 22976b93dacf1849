// Stand-in for Minecraft 1.20.1 (stubs/).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    public BlockHitResult(Vec3 location, BlockPos pos) { super(location); }
}
