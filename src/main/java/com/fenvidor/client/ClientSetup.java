/*
 * Registers the model layer and the entity renderers the mod's custom entities need in order to be
 * drawn on the client. The two handlers run on the mod event bus during client setup and share no
 * state.
 */
package com.fenvidor.client;

import com.fenvidor.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Клиентская регистрация слоёв моделей и рендереров для кастомных сущностей.
 */
@Mod.EventBusSubscriber(modid = "lightning_arrows", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {

    private ClientSetup() {}

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Binds the layer location to the createBodyLayer factory so that any model baked from
        // this location finds its definition.
        event.registerLayerDefinition(StormElementalModel.LAYER_LOCATION, StormElementalModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each get() reads an already registered entity type; the renderer constructor is passed
        // as the factory that builds that type's renderer.
        event.registerEntityRenderer(ModEntities.LIGHTNING_ARROW.get(), LightningArrowRenderer::new);
        event.registerEntityRenderer(ModEntities.THUNDER_ARROW.get(), ThunderArrowRenderer::new);
        event.registerEntityRenderer(ModEntities.SPECIAL_ARROW.get(), SpecialArrowRenderer::new);
        event.registerEntityRenderer(ModEntities.STORM_ELEMENTAL.get(), StormElementalRenderer::new);
    }
}
