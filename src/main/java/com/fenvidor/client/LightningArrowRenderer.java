/*
 * Draws LightningArrowEntity with the stock ArrowRenderer, changing only the texture lookup.
 */
package com.fenvidor.client;

import com.fenvidor.entity.LightningArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LightningArrowRenderer extends ArrowRenderer<LightningArrowEntity> {

    /**
     * Vanilla's own arrow texture, built once; m_5478_ returns it for every entity, so lightning
     * arrows look like plain arrows.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/projectiles/arrow.png");

    public LightningArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(LightningArrowEntity entity) {
        return TEXTURE;
    }
}
