// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final Set<List<Entity>> seen = new HashSet<>();

    public ServerLevel(long seed) { super(false, seed); }

    // After each tick, every entity learns which players start or stop seeing it (its tracking range, in chunks).
    @Override
    public void tick() {
        super.tick();
        List<Entity> all = entities();
        for (ServerPlayer player : all.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList()) {
            for (Entity entity : all) {
                double range = entity.m_6095_().m_20681_() * 16.0;
                // Uses 3D distance, while Minecraft measures horizontally and also caps by view
                // distance.
                boolean sees = entity != player && entity.m_6084_() && player.m_6084_() && entity.m_20280_(player) < range * range;
                if (sees && seen.add(List.of(entity, player))) entity.m_6457_(player);
                if (!sees && seen.remove(List.of(entity, player))) entity.m_6452_(player);
            }
        }
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count));
        // Minecraft returns the number of players sent these particles instead.
        return count;
    }
}
