/*
 * Declares the mod's main item register and its nine items: two arrow items, two bows, three
 * SpecialArrowItem variants, a plain item and a spawn egg. Each supplier runs when item
 * registration fires, so constructors and registry lookups inside them are deferred until then.
 * ModBlocks keeps its own item register for the tesla coil block item.
 */
package com.fenvidor.registry;

import com.fenvidor.entity.SpecialArrowEntity;
import com.fenvidor.item.ElectricBowItem;
import com.fenvidor.item.ElectricBowV2Item;
import com.fenvidor.item.LightningArrowItem;
import com.fenvidor.item.SpecialArrowItem;
import com.fenvidor.item.ThunderArrowItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
   private ModItems() {
   }

   public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "lightning_arrows");

   public static final RegistryObject<Item> LIGHTNING_ARROW =
      ITEMS.register("lightning_arrow", () -> new LightningArrowItem(new Item.Properties()));

   public static final RegistryObject<Item> THUNDER_ARROW =
      ITEMS.register("thunder_arrow", () -> new ThunderArrowItem(new Item.Properties()));

   public static final RegistryObject<Item> ELECTRIC_BOW =
      ITEMS.register("electric_bow", () -> new ElectricBowItem(new Item.Properties().m_41503_(500)));

   public static final RegistryObject<Item> ELECTRIC_BOW_V2 =
      ITEMS.register("electric_bow_v2", () -> new ElectricBowV2Item(new Item.Properties().m_41503_(ElectricBowV2Item.DURABILITY_V2)));

   /**
    * The chain, storm and EMP arrows share one item class; only the Effect passed in decides what
    * their fired SpecialArrowEntity carries.
    */
   public static final RegistryObject<Item> CHAIN_ARROW = ITEMS.register(
      "chain_arrow",
      () -> new SpecialArrowItem(new Item.Properties(), SpecialArrowEntity.Effect.CHAIN)
   );

   public static final RegistryObject<Item> STORM_ARROW = ITEMS.register(
      "storm_arrow",
      () -> new SpecialArrowItem(new Item.Properties(), SpecialArrowEntity.Effect.STORM)
   );

   public static final RegistryObject<Item> EMP_ARROW = ITEMS.register(
      "emp_arrow",
      () -> new SpecialArrowItem(new Item.Properties(), SpecialArrowEntity.Effect.EMP)
   );

   /**
    * A plain Item with no behavior of its own in this code.
    */
   public static final RegistryObject<Item> STORM_CORE = ITEMS.register("storm_core", () -> new Item(new Item.Properties()));

   public static final RegistryObject<Item> STORM_ELEMENTAL_SPAWN_EGG =
      ITEMS.register(
         "storm_elemental_spawn_egg",
         () -> new ForgeSpawnEggItem(ModEntities.STORM_ELEMENTAL, 0x18243D, 0x7E4CFF, new Item.Properties())
      );
}
