// Stand-in for Minecraft 1.20.1.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    public enum BossBarColor { RED }
    public enum BossBarOverlay { PROGRESS }

    private final Component name;
    private float progress = 1.0F;

    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { this.name = name; }
    public Component m_18861_() { return name; }
    public void m_142711_(float progress) { this.progress = progress; }
    public float m_142717_() { return progress; }
    /**
     * These three setters store nothing, while Minecraft's keep their flags.
     */
    public BossEvent m_7003_(boolean value) { return this; }
    public BossEvent m_7005_(boolean value) { return this; }
    public BossEvent m_7006_(boolean value) { return this; }
}
