/*
 * Checks the client side: the R key cycling the ammo mode through the server, the client ignoring
 * bad mode ordinals, the V2 bow's charge display in the HUD, the charge helpers and the tooltip.
 * Each test instance loads the mod through Game, builds a V2-holding server player in NORMAL mode
 * and takes the LocalPlayer that Game.player installed. HUD checks render into a 427 by 240
 * GuiGraphics and read back its drawn text and pixels.
 */
package com.fenvidor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.fenvidor.ammo.AmmoMode;
import com.fenvidor.ammo.AmmoModeManager;
import com.fenvidor.client.AmmoKeyHandler;
import com.fenvidor.item.ElectricBowV2Item;
import com.fenvidor.network.AmmoModePacket;
import com.fenvidor.registry.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class ClientTest {
    private final Minecraft client = Game.client();
    private final ServerPlayer player = Game.player(new ServerLevel(1L), ModItems.ELECTRIC_BOW_V2.get(), AmmoMode.NORMAL);
    /**
     * Field order matters: player must be built first, because Game.player is what replaces
     * f_91074_ with a LocalPlayer sharing the player's UUID.
     */
    private final LocalPlayer local = client.f_91074_;

    @Test
    void pressingRCyclesTheModeOnTheServerAndShowsIt() {
        List<String> shown = new ArrayList<>();
        // After press p the server mode is values()[(p + 1) % 6], so six presses walk all six
        // modes and wrap to index 0, which the end of the test confirms is NORMAL.
        for (int press = 0; press < 6; press++) {
            client.pressKey(82);
            shown.add(local.lastMessage().getString());
            assertEquals(AmmoMode.values()[(press + 1) % 6], AmmoModeManager.get(player));
        }
        assertEquals(List.of("Боеприпасы: Молниевая стрела", "Боеприпасы: Громовая стрела", "Боеприпасы: Цепные стрелы",
                "Боеприпасы: Штормовые стрелы", "Боеприпасы: EMP-стрелы", "Боеприпасы: Обычные стрелы"), shown);
        assertEquals("Switch Ammo", Component.m_237115_(AmmoKeyHandler.SWITCH_AMMO.m_90860_()).getString());

        // Key 83 is not the switch key and must not change the mode, and with no client player a
        // press of R must do nothing rather than fail.
        client.pressKey(83);
        client.f_91074_ = null;
        client.pressKey(82);
        assertEquals(AmmoMode.NORMAL, AmmoModeManager.get(player));
    }

    @Test
    void anOrdinalOutOfRangeFromTheServerChangesNothing() {
        AmmoModeManager.set(player, AmmoMode.CHAIN);
        // -1 and 6 fall just outside the valid ordinals 0 to 5; the client keeps CHAIN and shows
        // no message.
        for (int ordinal : new int[] { -1, 6 }) {
            LightningArrowsMod.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new AmmoModePacket(ordinal));
        }
        assertEquals(AmmoMode.CHAIN, AmmoModeManager.get(local));
        assertNull(local.lastMessage());
    }

    private GuiGraphics drawHud(float partialTick) {
        // The bar's left edge 122 is (427 - 182) / 2 rounded down, and 240 - 51 gives its top row
        // 189.
        GuiGraphics graphics = new GuiGraphics(427, 240);
        client.renderGui(graphics, partialTick);
        return graphics;
    }

    @Test
    void theV2HudShowsTheChargeOverTheHotbarWhileDrawing() {
        local.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ELECTRIC_BOW_V2.get()));
        local.m_6672_(InteractionHand.MAIN_HAND);
        // Seven ticks with a partial tick of 1.0 make 8 of the 16 ticks of a full draw, shown as
        // 50%.
        for (int tick = 0; tick < 7; tick++) {
            local.m_8119_();
        }
        GuiGraphics graphics = drawHud(1.0F);
        assertEquals(List.of("50%"), graphics.drawn);
        // The bar is 182 px wide from x 122, 51 px above the bottom; half of it is filled.
        assertEquals(0xFFE12B3A, graphics.image().getRGB(122 + 89, 189 + 3));
        assertEquals(0xFF1B1B1B, graphics.image().getRGB(122 + 92, 189 + 3));
        assertEquals(0xFF090909, graphics.image().getRGB(122 + 182 + 1, 189 + 7 + 1));

        // With the options flag f_92062_ set the charge text is not drawn.
        client.f_91066_.f_92062_ = true;
        assertEquals(List.of(), drawHud(0.0F).drawn);
        client.f_91066_.f_92062_ = false;
        GuiGraphics crosshair = new GuiGraphics(427, 240);
        // The crosshair overlay event draws nothing, so the charge display is not tied to that
        // overlay.
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(crosshair, 0.0F, VanillaGuiOverlay.CROSSHAIR.type()));
        assertEquals(List.of(), crosshair.drawn);
        // Nothing shows once use stops, nor while a vanilla bow is being drawn.
        local.m_21253_();
        assertEquals(List.of(), drawHud(0.0F).drawn);
        local.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42411_));
        local.m_6672_(InteractionHand.MAIN_HAND);
        assertEquals(List.of(), drawHud(0.0F).drawn);
    }

    @Test
    void theChargeIsCappedAtAFullDraw() {
        local.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ELECTRIC_BOW_V2.get()));
        local.m_6672_(InteractionHand.MAIN_HAND);
        // Twenty ticks pass the 16-tick full draw: the tick count stays at 20 while the percent is
        // capped at 1.0, and a null entity reads as 0.
        for (int tick = 0; tick < 20; tick++) {
            local.m_8119_();
        }
        assertEquals(20, ElectricBowV2Item.getChargeTicks(local));
        assertEquals(1.0F, ElectricBowV2Item.getChargePercent(local, 0.5F));
        assertEquals(0.0F, ElectricBowV2Item.getChargePercent(null));
    }

    @Test
    void theV2TooltipHasTwoTranslatedLines() {
        List<Component> lines = new ArrayList<>();
        // Null level and a flag supplier returning false; two lines are expected, grey then red.
        ModItems.ELECTRIC_BOW_V2.get().m_7373_(new ItemStack(ModItems.ELECTRIC_BOW_V2.get()), null, lines, () -> false);
        assertEquals(2, lines.size());
        assertEquals("A stronger electric bow: its arrows strike harder the longer it is drawn.", lines.get(0).getString());
        assertEquals("Full charge in 16 ticks", lines.get(1).getString());
        assertEquals(List.of(ChatFormatting.GRAY, ChatFormatting.RED),
                lines.stream().map(line -> ((net.minecraft.network.chat.MutableComponent) line).formats().iterator().next()).toList());
    }
}
