// Stand-in for Forge 47.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

// The game's start: finds the mod by its META-INF/mods.toml, constructs it and fires the loading events in the game's order.
public final class ModLoader {
    public static Object load(Dist dist) throws Exception {
        Path toml = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI());
        Matcher found = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        if (!found.find()) throw new IllegalStateException("No modId in " + toml);
        String modId = found.group(1);
        Path root = toml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (var files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
            }
        }
        Language.load(modId);
        if (dist == Dist.CLIENT) new Minecraft();
        EventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        Object mod = null;
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) mod = type.getDeclaredConstructor().newInstance();
        }
        if (mod == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class");
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) && List.of(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // RegisterEvent fires only for these five registries, while Forge fires it for every
        // registry.
        for (var key : List.of(Registries.f_256747_, Registries.f_256913_, Registries.f_256939_, Registries.f_256952_, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(key));
        }
        modBus.post(new EntityAttributeCreationEvent());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.runQueuedWork();
        if (dist == Dist.CLIENT) {
            Minecraft minecraft = Minecraft.m_91087_();
            modBus.post(new RegisterKeyMappingsEvent(minecraft.f_91066_.keyMappings));
            Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
            Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
            modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
            // Renderers are built once here, right after registration, while the game rebuilds
            // them on each resource reload.
            EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
            providers.forEach((type, provider) -> minecraft.renderers.put(type, provider.m_174009_(context)));
        }
        return mod;
    }
}
