// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.stats.Stats;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.*;

public class BowItem extends Item {
    public BowItem(Item.Properties properties) { super(properties); }
    public static float m_40661_(int charge) { float f = charge / 20.0F; return Math.min(1.0F, (f * f + f * 2.0F) / 3.0F); }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    // Right click: the nock event may decide; otherwise drawing needs ammo or creative.
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack bow = player.m_21120_(hand);
        ArrowNockEvent event = new ArrowNockEvent(player, bow, hand);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getAction() != null) return event.getAction();
        if (!player.m_150110_().f_35937_ && player.m_6298_(bow).m_41619_()) return InteractionResultHolder.m_19100_(bow);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(bow);
    }

    // Letting go: the loose event may take the shot; otherwise a plain shot with the player's ammo.
    @Override
    public void m_5551_(ItemStack bow, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;
        ArrowLooseEvent event = new ArrowLooseEvent(player, bow, m_8105_(bow) - timeLeft);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        ItemStack ammo = player.m_6298_(bow);
        float power = m_40661_(event.getCharge());
        if (ammo.m_41619_() || power < 0.1F) return;
        if (!level.f_46443_) {
            ArrowItem arrowItem = (ArrowItem) (ammo.m_41720_() instanceof ArrowItem ? ammo.m_41720_() : Items.f_42412_);
            // Power, Punch, Flame and Infinity are not applied and no sound plays; the game adds
            // damage, knockback and fire from them, and Infinity spares the arrow.
            AbstractArrow arrow = arrowItem.m_6394_(level, ammo, player);
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.0F, 1.0F);
            arrow.m_36762_(power == 1.0F);
            bow.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
            level.m_7967_(arrow);
        }
        if (!player.m_150110_().f_35937_) ammo.m_41774_(1);
        player.m_36246_(Stats.f_12982_.m_12902_(this));
    }
}
