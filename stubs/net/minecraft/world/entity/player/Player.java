// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private Component lastMessage;

    protected Player(Level level, UUID id) { super(EntityType.f_20532_, level); m_20084_(id); }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }

    // Main hand is the selected hotbar slot, off hand the inventory's last slot.
    @Override
    public ItemStack m_21120_(InteractionHand hand) { return inventory.m_8020_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : 36); }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) { inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : 36, stack); }

    /**
     * Ignores the weapon: the game returns empty for a non-projectile weapon and only takes ammo
     * that the weapon supports.
     */
    public ItemStack m_6298_(ItemStack weapon) {
        for (InteractionHand hand : new InteractionHand[] { InteractionHand.OFF_HAND, InteractionHand.MAIN_HAND }) {
            if (m_21120_(hand).m_41720_() instanceof ArrowItem) return m_21120_(hand);
        }
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            if (inventory.m_8020_(slot).m_41720_() instanceof ArrowItem) return inventory.m_8020_(slot);
        }
        return abilities.f_35937_ ? new ItemStack(Items.f_42412_) : ItemStack.f_41583_;
    }

    public void m_5661_(Component message, boolean actionBar) {
        lastMessage = message;
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }

    public Component lastMessage() { return lastMessage; }
    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public int statValue(Stat<?> stat) { return stats.getOrDefault(stat, 0); }
}
