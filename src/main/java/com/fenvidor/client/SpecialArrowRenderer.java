/*
 * Renders SpecialArrowEntity projectiles using the stock ArrowRenderer drawing, pointed at the
 * vanilla arrow texture.
 */
package com.fenvidor.client;

import com.fenvidor.entity.SpecialArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class SpecialArrowRenderer extends ArrowRenderer<SpecialArrowEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/projectiles/arrow.png");

    public SpecialArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * The entity is ignored, so every special arrow gets the same shared texture and looks like an
     * ordinary arrow.
     */
    @Override
    public ResourceLocation m_5478_(SpecialArrowEntity entity) {
        return TEXTURE;
    }
}
