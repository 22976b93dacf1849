// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.gui.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public Minecraft() { instance = this; }
    public static Minecraft m_91087_() { return instance; }

    // A key goes down: its mappings count the click, then Forge hears of it.
    public void pressKey(int key) { KeyMapping.click(f_91066_, key); MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 1)); }

    // One frame of the HUD: each vanilla overlay is drawn, then Forge's Post event follows it.
    public void renderGui(GuiGraphics graphics, float partialTick) {
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) { MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, partialTick, overlay.type())); }
    }
}
