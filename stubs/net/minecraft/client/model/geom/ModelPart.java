// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public class ModelPart {
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) { throw new NoSuchElementException("Can't find part " + name); }
        return child;
    }

    /**
     * The pose stack and part rotations are ignored here, and each cube gives one vertex at its
     * min corner plus the summed part offsets; the game transforms by both and emits every face.
     */
    public void m_104306_(PoseStack pose, VertexConsumer consumer, int light, int overlay,
                          float r, float g, float b, float a) { render(consumer, light, overlay, r, g, b, a, 0, 0, 0); }

    private void render(VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a,
                        float ox, float oy, float oz) {
        float x = ox + f_104200_, y = oy + f_104201_, z = oz + f_104202_;
        for (Cube c : cubes) { consumer.m_5954_(c.minX() + x, c.minY() + y, c.minZ() + z, r, g, b, a, 0, 0, overlay, light, 0, 1, 0); }
        for (ModelPart child : children.values()) { child.render(consumer, light, overlay, r, g, b, a, x, y, z); }
    }

    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ, int u, int v) { }
}
