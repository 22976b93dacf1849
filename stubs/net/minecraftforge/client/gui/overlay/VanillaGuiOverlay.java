// Stand-in for Forge 47 (stubs/).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    CROSSHAIR, HOTBAR, EXPERIENCE_BAR;
    private final NamedGuiOverlay type = new NamedGuiOverlay(new ResourceLocation(name().toLowerCase()));
    public NamedGuiOverlay type() { return type; }
}
