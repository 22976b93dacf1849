/*
 * A block whose only added behaviour is m_6861_. When the level's f_46443_ flag is false and
 * m_276867_(pos) holds, it calls ServerLevel.m_8767_ with ParticleTypes.f_175830_ at a point
 * offset by 0.5, 1.0 and 0.5 from the block's coordinates.
 */
package com.fenvidor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TeslaCoilBlock extends Block {
    public TeslaCoilBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moving) {
        // The cast to ServerLevel is reached only when f_46443_ is false, and it relies on the
        // level being a ServerLevel in that case.
        if (!level.f_46443_ && level.m_276867_(pos)) {
            ((ServerLevel) level).m_8767_(
                    ParticleTypes.f_175830_,
                    pos.m_123341_() + 0.5,
                    pos.m_123342_() + 1.0,
                    pos.m_123343_() + 0.5,
                    8,
                    0.25,
                    0.35,
                    0.25,
                    0.02);
        }
    }
}
