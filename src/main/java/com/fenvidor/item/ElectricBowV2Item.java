/*
 * Defines a bow item with a fixed durability, plus static helpers that turn a player's current
 * draw into a tick count and a 0 to 1 charge fraction. getChargePercent builds on getChargeTicks
 * and divides by FULL_CHARGE_TICKS. The tooltip override adds two translated lines. ModItems
 * registers this bow as electric_bow_v2.
 */
package com.fenvidor.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ElectricBowV2Item extends BowItem {
   public static final int DURABILITY_V2 = 750;
   /**
    * Divisor for getChargePercent: 8 ticks gives 0.5, and 16 or more gives 1.0.
    */
   public static final int FULL_CHARGE_TICKS = 16;

   public ElectricBowV2Item(Item.Properties properties) {
      // DURABILITY_V2 is written into the properties here even though ModItems already passes the
      // same value, so both paths agree on 750.
      super(properties.m_41503_(DURABILITY_V2));
   }

   public static int getChargeTicks(Player player) {
      // Yields 0 unless the player is non-null, m_6117_ is true and the m_21211_ stack holds this
      // bow; otherwise m_41779_ minus m_21212_, floored at zero.
      return player == null || !player.m_6117_() || !(player.m_21211_().m_41720_() instanceof ElectricBowV2Item)
              ? 0
              : Math.max(0, player.m_21211_().m_41779_() - player.m_21212_());
   }

   public static float getChargePercent(Player player) {
      return getChargePercent(player, 0.0F);
   }

   public static float getChargePercent(Player player, float partialTick) {
      // Repeats getChargeTicks' guard so that a nonzero partialTick can't give a player who isn't
      // drawing this bow a charge above zero.
      if (player == null || !player.m_6117_() || !(player.m_21211_().m_41720_() instanceof ElectricBowV2Item)) {
         return 0.0F;
      }
      // A negative partialTick is clamped to zero; for example, 8 ticks plus 0.5 gives 8.5 / 16 =
      // 0.53, and 20 ticks caps at 1.0.
      float ticks = getChargeTicks(player) + Math.max(0.0F, partialTick);
      return Math.min(1.0F, ticks / FULL_CHARGE_TICKS);
   }

   @Override
   public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
      tooltip.add(Component.m_237115_("item.lightning_arrows.electric_bow_v2.desc").m_130940_(ChatFormatting.GRAY));
      tooltip.add(Component.m_237115_("item.lightning_arrows.electric_bow_v2.charge").m_130940_(ChatFormatting.RED));
   }
}
