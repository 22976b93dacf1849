/*
 * Sets up the mod: a network channel for ammo-mode packets, a creative tab holding the mod's items
 * and block item, and the deferred registers. The static initializers run when the class loads.
 * The constructor then attaches each deferred register to the mod event bus so that its entries
 * are created during registration.
 */
package com.fenvidor;

import com.fenvidor.network.AmmoModePacket;
import com.fenvidor.registry.ModBiomes;
import com.fenvidor.registry.ModBlocks;
import com.fenvidor.registry.ModEntities;
import com.fenvidor.registry.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod("lightning_arrows")
public class LightningArrowsMod {
    public static final String MOD_ID = "lightning_arrows";
    public static final String NETWORK_VERSION = "1.0";
    /**
     * Both acceptance predicates compare against NETWORK_VERSION, so a peer that reports any
     * version string other than "1.0" is refused on either side.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MOD_ID, "ammo_mode"),
            () -> NETWORK_VERSION,
            NETWORK_VERSION::equals,
            NETWORK_VERSION::equals);

    static {
        // Static initializers run in textual order, so CHANNEL already holds the channel at this
        // point. AmmoModePacket takes discriminator 0, and a second message type would need a
        // different index.
        CHANNEL.registerMessage(0, AmmoModePacket.class, AmmoModePacket::encode, AmmoModePacket::new, AmmoModePacket::handle);
    }

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MOD_ID);

    /**
     * Every get() call sits inside a supplier or a callback, so the item lookups wait until the
     * tab is built or filled instead of running at class load, when the items do not exist yet.
     */
    public static final RegistryObject<CreativeModeTab> LIGHTNING_ARROWS_TAB = CREATIVE_MODE_TABS.register("lightning_arrows_tab", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_("Lightning Arrows"))
                    .m_257737_(() -> new ItemStack(ModItems.ELECTRIC_BOW.get()))
                    .m_257501_((parameters, output) -> {
                        // Ten entries are passed to the output in this order, with the block item
                        // last.
                        output.m_246326_(ModItems.LIGHTNING_ARROW.get());
                        output.m_246326_(ModItems.THUNDER_ARROW.get());
                        output.m_246326_(ModItems.ELECTRIC_BOW.get());
                        output.m_246326_(ModItems.ELECTRIC_BOW_V2.get());
                        output.m_246326_(ModItems.CHAIN_ARROW.get());
                        output.m_246326_(ModItems.STORM_ARROW.get());
                        output.m_246326_(ModItems.EMP_ARROW.get());
                        output.m_246326_(ModItems.STORM_CORE.get());
                        output.m_246326_(ModItems.STORM_ELEMENTAL_SPAWN_EGG.get());
                        output.m_246326_(ModBlocks.TESLA_COIL_ITEM.get());
                    })
                    .m_257652_());

    public LightningArrowsMod() {
        // Each register has to be attached to this bus during construction; a register left out
        // would never create its entries.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.ENTITIES.register(bus);
        ModItems.ITEMS.register(bus);
        ModBlocks.BLOCKS.register(bus);
        ModBlocks.ITEMS.register(bus);
        CREATIVE_MODE_TABS.register(bus);
        ModBiomes.BIOMES.register(bus);
        MinecraftForge.EVENT_BUS.register(this);
    }
}
