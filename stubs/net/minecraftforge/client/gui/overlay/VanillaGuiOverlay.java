// Stand-in for Forge 47.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    CROSSHAIR, HOTBAR, EXPERIENCE_BAR;

    /**
     * Returns the constant itself here, while Forge gives the overlay's registered named entry.
     */
    public VanillaGuiOverlay type() { return this; }
}
