/*
 * Declares this mod's block register and a separate item register, then registers the tesla coil
 * block and its block item under the same name. Both registers must be attached to the mod event
 * bus, independently of ModItems.ITEMS.
 */
package com.fenvidor.registry;

import com.fenvidor.block.TeslaCoilBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
   private ModBlocks() {
   }

   public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "lightning_arrows");
   public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "lightning_arrows");

   /**
    * The supplier builds the TeslaCoilBlock only when block registration fires, not when this
    * class loads.
    */
   public static final RegistryObject<Block> TESLA_COIL =
      BLOCKS.register(
         "tesla_coil",
         () -> new TeslaCoilBlock(
            BlockBehaviour.Properties.m_284310_()
               .m_60978_(3.0F)
               .m_60918_(SoundType.f_56743_)
               .m_60999_()
         )
      );

   public static final RegistryObject<Item> TESLA_COIL_ITEM =
      ITEMS.register("tesla_coil", () -> new BlockItem(TESLA_COIL.get(), new Item.Properties()));
}
