// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * Bolts, arrows and items keep the default range of 5 here, while Minecraft sets 16, 4 and 6.
     */
    public static final EntityType<LightningBolt> f_20465_ = Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0, 0).m_20712_("lightning_bolt");
    public static final EntityType<Arrow> f_20548_ = Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("arrow");
    public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    /**
     * A null factory makes creation throw, while Minecraft's player type returns null.
     */
    public static final EntityType<ServerPlayer> f_20532_ = Builder.<ServerPlayer>m_20704_(null, MobCategory.MISC).m_20702_(32).m_20712_("player");
    private final Builder<T> builder;
    private final String id;

    private EntityType(Builder<T> builder, String id) { this.builder = builder; this.id = id; }
    public T m_20615_(Level level) { return builder.factory.m_20721_(this, level); }
    public float m_20678_() { return builder.width; }
    public float m_20679_() { return builder.height; }
    public int m_20681_() { return builder.clientTrackingRange; }
    @Override
    public String toString() { return id; }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;
        private int clientTrackingRange = 5;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> m_20702_(int range) { this.clientTrackingRange = range; return this; }
        /**
         * Ignored here, while Minecraft keeps the interval for update packets.
         */
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(this, id); }
    }
}
