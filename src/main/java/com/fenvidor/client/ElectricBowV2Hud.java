/*
 * Draws a charge bar for the Electric Bow V2 over the HUD after the hotbar has rendered. Each
 * event is filtered to the hotbar pass and to a player using the bow. The interpolated charge then
 * sizes a red fill inside a framed bar, with the rounded percentage centred above it.
 */
package com.fenvidor.client;

import com.fenvidor.item.ElectricBowV2Item;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * HUD для Электрического Лука V2.
 *
 * <p>Полоса заряда, центрированная над хотбаром, с процентом заряда над ней.</p>
 */
@Mod.EventBusSubscriber(modid = "lightning_arrows", value = Dist.CLIENT)
public final class ElectricBowV2Hud {

    private ElectricBowV2Hud() {}

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Filtering to the hotbar overlay draws the bar once per frame, on top of the hotbar.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        if (mc.f_91066_.f_92062_) return;
        if (!mc.f_91074_.m_6117_()) return;
        if (!(mc.f_91074_.m_21211_().m_41720_() instanceof ElectricBowV2Item)) return;

        GuiGraphics graphics = event.getGuiGraphics();
        int sw = graphics.m_280182_();
        int sh = graphics.m_280206_();

        // Passing the partial tick makes the bar grow smoothly between ticks.
        float interpolated = ElectricBowV2Item.getChargePercent(mc.f_91074_, event.getPartialTick());

        final int percent = Math.round(interpolated * 100);
        final int barW = 182;
        final int barH = 7;
        // On a 480x270 screen, barX = (480-182)/2 = 149 and barY = 270-51 = 219.
        final int barX = (sw - barW) / 2;
        final int barY = sh - 51;

        int frameCol = 0xFF090909;
        int bgCol = 0xFF1B1B1B;
        int fillCol = 0xFFB51C2A;
        int fillDeep = 0xFFE12B3A;

        // Each rectangle paints over the one before, leaving a dark outer ring and a grey inner
        // ring, each 1 px wide.
        graphics.m_280509_(barX - 2, barY - 2, barX + barW + 2, barY + barH + 2, frameCol);
        graphics.m_280509_(barX - 1, barY - 1, barX + barW + 1, barY + barH + 1, 0xFF626262);
        graphics.m_280509_(barX, barY, barX + barW, barY + barH, bgCol);

        // A charge of 0.5 gives round(182*0.5) = 91 px. A width of 0 draws no fill.
        int fillW = Math.round(barW * interpolated);
        if (fillW > 0) {
            graphics.m_280509_(barX, barY, barX + fillW, barY + barH, fillCol);
            // Requiring fillW > 2 keeps the inset's right edge (barX+fillW-1) past its left edge
            // (barX+1).
            if (fillW > 2) {
                graphics.m_280509_(barX + 1, barY + 1, barX + fillW - 1, barY + barH - 1, fillDeep);
            }
        }

        String label = percent + "%";
        int labelW = mc.f_91062_.m_92895_(label);
        // The label is centred by its font width and drawn 13 px above the bar, with a shadow.
        graphics.m_280056_(mc.f_91062_, label, (sw - labelW) / 2, barY - 13, 0xFFFFFFFF, true);
    }
}
