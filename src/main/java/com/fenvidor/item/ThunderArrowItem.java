/*
 * Arrow ammo whose m_6394_ makes a ThunderArrowEntity of the registered THUNDER_ARROW type for the
 * shooter in the given level.
 */
package com.fenvidor.item;

import com.fenvidor.entity.ThunderArrowEntity;
import com.fenvidor.registry.ModEntities;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThunderArrowItem extends ArrowItem {
   public ThunderArrowItem(Item.Properties properties) {
      super(properties);
   }

   @Override
   public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
      // The entity comes back unconfigured, so its hit uses handleThunderImpact unless
      // configureEffect is called on it.
      return new ThunderArrowEntity(ModEntities.THUNDER_ARROW.get(), shooter, level);
   }
}
