// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.*;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final BufferedImage image;

    public GuiGraphics(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }
    public int m_280182_() { return image.getWidth(); }
    public int m_280206_() { return image.getHeight(); }
    public BufferedImage image() { return image; }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        g.dispose();
    }

    // The text's top edge is at y.
    public int m_280056_(Font font, String text, int x, int y, int argb, boolean shadow) {
        // The shadow flag is ignored here, unlike the game, which also draws a drop shadow when it
        // is true.
        drawn.add(text);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(argb, true));
        g.drawString(text, x, y + g.getFontMetrics().getAscent());
        g.dispose();
        return x + font.m_92895_(text);
    }
}
