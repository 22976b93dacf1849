// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.Objects;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final ItemStack[] hands = { ItemStack.f_41583_, ItemStack.f_41583_ };
    private float health;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = Objects.requireNonNull(DefaultAttributes.m_22297_(type), () -> "No attributes for " + type);
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    public double m_21133_(Attribute attribute) { return attributes.m_22245_(attribute); }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_() || health <= 0) return false;
        // Takes the raw amount with no armor or invulnerability ticks, while Minecraft also runs
        // death ticks before removal.
        health = Math.max(0, health - amount);
        if (health == 0) {
            int looting = source.m_7639_() instanceof LivingEntity killer ? EnchantmentHelper.m_44843_(Enchantments.f_44982_, killer.m_21205_()) : 0;
            m_7472_(source, looting, true);
            m_142687_(RemovalReason.KILLED);
        }
        return true;
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) { }
    public boolean m_6117_() { return !useItem.m_41619_(); }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        useItemRemaining = stack.m_41779_();
        usedHand = hand;
    }

    public ItemStack m_21211_() { return useItem; }
    public int m_21212_() { return useItemRemaining; }
    public InteractionHand m_7655_() { return usedHand; }

    public void m_21253_() {
        if (!m_6117_()) return;
        ItemStack stack = useItem;
        useItem = ItemStack.f_41583_;
        stack.m_41720_().m_5551_(stack, m_9236_(), this, useItemRemaining);
    }

    /**
     * Does nothing, while Minecraft starts the arm swing.
     */
    public void m_21190_(InteractionHand hand) { }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Running out just clears the item, while Minecraft finishes its use through the item.
        if (m_6117_() && --useItemRemaining <= 0) { useItem = ItemStack.f_41583_; }
        m_8107_();
    }

    public void m_8107_() { }
}
