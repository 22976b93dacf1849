// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
    public record Sound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) { }
    public record Particle(ParticleOptions type, double x, double y, double z, int count) { }
    private static final int[][] SIDES = { { 1, 0, 0 }, { -1, 0, 0 }, { 0, 1, 0 }, { 0, -1, 0 }, { 0, 0, 1 }, { 0, 0, -1 } };
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Set<BlockPos> signals = new HashSet<>();
    private final WorldBorder worldBorder = new WorldBorder();
    private final DamageSources damageSources = new DamageSources();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    protected Level(boolean clientSide, long seed) { this.f_46443_ = clientSide; this.f_46441_ = RandomSource.m_216335_(seed); }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public List<Entity> entities() { return List.copyOf(entities); }

    public void tick() {
        for (Entity entity : entities()) {
            if (entity.m_6084_()) entity.m_8119_();
        }
        entities.removeIf(entity -> !entity.m_6084_());
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.m_6084_() && e.m_20191_().m_82381_(area) && filter.test(e)).toList();
    }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    /**
     * Always returns true and always notifies neighbours; the game's call takes update flags and
     * returns false when nothing changes.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) { blocks.put(pos, state); m_46672_(pos, state.m_60734_()); return true; }

    // A redstone source at pos turned on or off; its neighbours hear of it.
    public void setSignal(BlockPos pos, boolean on) {
        if (on ? signals.add(pos) : signals.remove(pos)) m_46672_(pos, m_8055_(pos).m_60734_());
    }

    public void m_46672_(BlockPos pos, Block block) {
        for (int[] side : SIDES) {
            BlockPos neighbour = pos.m_7918_(side[0], side[1], side[2]);
            m_8055_(neighbour).m_60734_().m_6861_(m_8055_(neighbour), this, neighbour, block, pos, false);
        }
    }

    /**
     * True only for a source set through setSignal beside pos; the game reads the actual redstone
     * power of neighbours.
     */
    public boolean m_276867_(BlockPos pos) { return Arrays.stream(SIDES).anyMatch(side -> signals.contains(pos.m_7918_(side[0], side[1], side[2]))); }

    /**
     * Treats every non-air block as a full cube and ignores entities and the world border, which
     * the game's check includes.
     */
    public boolean m_45756_(Entity entity, AABB box) {
        for (int x = (int) Math.floor(box.f_82288_); x < box.f_82291_; x++) {
            for (int y = (int) Math.floor(box.f_82289_); y < box.f_82292_; y++) {
                for (int z = (int) Math.floor(box.f_82290_); z < box.f_82293_; z++) {
                    if (m_8055_(new BlockPos(x, y, z)).m_60734_() != Blocks.f_50016_) return false;
                }
            }
        }
        return true;
    }

    public WorldBorder m_6857_() { return worldBorder; }
    public DamageSources m_269111_() { return damageSources; }
    public RandomSource m_213780_() { return f_46441_; }

    /**
     * Only records the explosion; the game breaks blocks and hurts entities.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        explosions.add(new Explosion(source, x, y, z, radius, interaction));
        return explosions.get(explosions.size() - 1);
    }

    /**
     * Sounds and particles are only recorded, never sent to players.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new Sound(sound, source, x, y, z, volume, pitch)); }
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) { particles.add(new Particle(type, x, y, z, 1)); }
    public void m_7605_(Entity entity, byte event) { }
}
