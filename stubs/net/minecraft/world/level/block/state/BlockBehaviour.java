// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moving) { }
    public float m_155943_() { return properties.destroyTime; }
    public SoundType m_49962_(BlockState state) { return properties.soundType; }

    public static class Properties {
        private float destroyTime;
        private SoundType soundType = SoundType.f_56742_;

        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60978_(float strength) { this.destroyTime = strength; return this; }
        public Properties m_60918_(SoundType soundType) { this.soundType = soundType; return this; }
        /**
         * Sets nothing; the game's call marks the block as needing the right tool for drops.
         */
        public Properties m_60999_() { return this; }
    }
}
