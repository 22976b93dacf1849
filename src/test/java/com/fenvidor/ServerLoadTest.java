/*
 * JUnit loads the mod as a dedicated server and checks that only the common event handlers work
 * there. No Minecraft instance exists, and posting a HUD overlay event succeeds. A player in STORM
 * ammo mode who uses Items.f_42411_ gets FAIL and a Russian message, and the spawn egg gives an
 * elemental whose m_21233_ is 500.
 */
package com.fenvidor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.fenvidor.ammo.AmmoMode;
import com.fenvidor.ammo.AmmoModeManager;
import com.fenvidor.entity.StormElemental;
import com.fenvidor.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

/** A dedicated server: its own JVM, since the loader runs once a game. */
class ServerLoadTest {
    @Test
    void aDedicatedServerSubscribesOnlyTheCommonHandlers() throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
        // Minecraft.m_91087_ stays null because no Minecraft is constructed in this JVM.
        assertNull(Minecraft.m_91087_());
        // The client-only HUD would need a Minecraft instance; it is not subscribed here.
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(new GuiGraphics(1, 1), 0.0F, VanillaGuiOverlay.HOTBAR.type()));

        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = new ServerPlayer(level, UUID.randomUUID());
        // The player holds Items.f_42411_ and has only an Items.f_42412_ stack in the inventory,
        // so STORM mode finds none of its arrows.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42411_));
        player.m_150109_().m_36054_(new ItemStack(Items.f_42412_));
        AmmoModeManager.set(player, AmmoMode.STORM);
        assertEquals(InteractionResult.FAIL, Items.f_42411_.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        // The refusal message is the Russian for no storm arrows and goes to the player's last
        // message.
        assertEquals("Нет штормовых стрел", player.lastMessage().getString());
        // The mod bus's subscribers ran: the elemental has its attributes.
        assertEquals(500.0F, ((StormElemental) ((ForgeSpawnEggItem) ModItems.STORM_ELEMENTAL_SPAWN_EGG.get()).spawn(level, 0, 0, 0)).m_21233_());
    }
}
