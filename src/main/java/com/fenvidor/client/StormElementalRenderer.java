/*
 * Registers how StormElemental is drawn: it builds StormElementalModel from the context's part
 * tree for that model's layer key, and returns one fixed texture for every entity.
 */
package com.fenvidor.client;

import com.fenvidor.entity.StormElemental;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class StormElementalRenderer extends MobRenderer<StormElemental, StormElementalModel> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("lightning_arrows", "textures/entity/storm_elemental_white.png");

    public StormElementalRenderer(EntityRendererProvider.Context context) {
        // The final argument is the mob renderer's shadow radius, 0.5.
        super(context, new StormElementalModel(context.m_174023_(StormElementalModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(StormElemental entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(StormElemental entity, PoseStack poseStack, float partialTickTime) {
        poseStack.m_85841_(1.0F, 1.0F, 1.0F);
    }
}
