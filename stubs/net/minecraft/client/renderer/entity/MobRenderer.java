// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
    private final M model;

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); this.model = model; }
    public M m_7200_() { return model; }
    protected void m_7546_(T entity, PoseStack pose, float partialTick) { }

    /**
     * Limb swing, head angles and overlay are fixed here, while Minecraft computes them and draws
     * layers.
     */
    public void render(T entity, float partialTick, PoseStack pose, VertexConsumer consumer, int light) {
        m_7546_(entity, pose, partialTick);
        model.m_6973_(entity, 0, 0, entity.f_19797_ + partialTick, 0, 0);
        model.m_7695_(pose, consumer, light, OverlayTexture.f_118083_, 1, 1, 1, 1);
    }
}
