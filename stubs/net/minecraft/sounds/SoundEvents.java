// Stand-in for Minecraft 1.20.1.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11687_ = new SoundEvent(new ResourceLocation("minecraft", "entity.arrow.shoot"));

    private SoundEvents() { }
}
