/*
 * Arrow item bound to one SpecialArrowEntity.Effect at construction. It hands that effect to each
 * SpecialArrowEntity it creates, using ModEntities.SPECIAL_ARROW as the type. ModItems builds one
 * instance each for CHAIN, STORM and EMP.
 */
package com.fenvidor.item;

import com.fenvidor.entity.SpecialArrowEntity;
import com.fenvidor.registry.ModEntities;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SpecialArrowItem extends ArrowItem {
   /**
    * This is the only state that distinguishes the chain, storm and EMP arrow items.
    */
   private final SpecialArrowEntity.Effect effect;

   public SpecialArrowItem(Item.Properties properties, SpecialArrowEntity.Effect effect) {
      super(properties);
      this.effect = effect;
   }

   @Override
   public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
      // Each fired arrow carries this item's effect.
      return new SpecialArrowEntity(this.effect, ModEntities.SPECIAL_ARROW.get(), shooter, level);
   }
}
