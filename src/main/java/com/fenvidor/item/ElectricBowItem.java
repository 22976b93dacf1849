package com.fenvidor.item;

import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;

/**
 * BowShotController tells this bow apart from other bows and gives its arrows stronger effects.
 */
public class ElectricBowItem extends BowItem {
   public ElectricBowItem(Item.Properties properties) {
      super(properties);
   }
}
