// Stand-in for Forge 47.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.*;

public class ForgeMod {
    public static final RegistryObject<Attribute> ENTITY_GRAVITY;

    static {
        ResourceLocation id = new ResourceLocation("forge", "entity_gravity");
        // Registered as soon as the class loads here, while Forge registers it during the
        // attribute registry event.
        ForgeRegistries.ATTRIBUTES.register(id, new Attribute("forge.entity_gravity", 0.08));
        ENTITY_GRAVITY = RegistryObject.create(id, ForgeRegistries.ATTRIBUTES);
    }
}
