// The example: plays the game's part on the stand-in in stubs/. It loads the mod as a client with its
// integrated server, then a player shoots a lightning arrow from the Electric Bow at a Storm Elemental.

import java.util.UUID;

import com.fenvidor.LightningArrowsMod;
import com.fenvidor.entity.StormElemental;
import com.fenvidor.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class StormScene {
    public static void main(String[] args) throws Exception {
        // Must run before anything below: the registry listings, the creative tab and every
        // ModItems lookup read what loading registered.
        ModLoader.load(Dist.CLIENT);
        // Each registry is listed filtered to keys whose namespace equals MOD_ID, so only the
        // mod's own entries print; the array holds Object, hence the cast back to IForgeRegistry
        // when printing.
        for (var registry : new Object[] { ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.BIOMES,
                ForgeRegistries.get(Registries.f_279569_) }) {
            System.out.println("registered: " + ((net.minecraftforge.registries.IForgeRegistry<?>) registry).getKeys().stream()
                    .filter(id -> id.m_135827_().equals(LightningArrowsMod.MOD_ID)).toList());
        }
        // Prints the extra biomes BiomeManager holds for the overworld, showing whether the mod
        // added any.
        System.out.println("overworld gains: " + BiomeManager.getAdditionalOverworldBiomes());
        System.out.println("tab \"" + LightningArrowsMod.LIGHTNING_ARROWS_TAB.get().m_40786_().getString() + "\": "
                + LightningArrowsMod.LIGHTNING_ARROWS_TAB.get().m_261235_());

        // Server and client sides are built by hand; the LocalPlayer installed in Minecraft gets
        // the same UUID as the ServerPlayer, which is what ties the client's key press to this
        // player.
        ServerLevel server = new ServerLevel(1L);
        UUID id = UUID.randomUUID();
        ServerPlayer player = new ServerPlayer(server, id);
        server.m_7967_(player);
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new ClientLevel(1L), id);
        // Bow in the main hand, then 16 lightning arrows, which land in inventory slot 1, the slot
        // whose count is printed after the shot.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ELECTRIC_BOW.get()));
        player.m_150109_().m_36054_(new ItemStack(ModItems.LIGHTNING_ARROW.get(), 16));
        // The spawn egg places the elemental at (0, 0, 10), ten blocks along +Z from the player at
        // the origin.
        StormElemental elemental = (StormElemental) ((ForgeSpawnEggItem) ModItems.STORM_ELEMENTAL_SPAWN_EGG.get()).spawn(server, 0.0, 0.0, 10.0);
        System.out.println("spawned " + elemental + " with " + elemental.m_21223_() + " health; the player faces it from (0, 0, 0)");

        System.out.println("press R");
        // 82 is the key code of R, the key ClientTest shows cycling the ammo mode one step, so the
        // bow is drawn in the next mode.
        Minecraft.m_91087_().pressKey(82);
        ItemStack bow = player.m_21205_();
        System.out.println("draw: " + bow.m_41720_().m_7203_(server, player, InteractionHand.MAIN_HAND).m_19089_());
        // Twenty ticks of drawing, the same draw BowTest uses for a full-strength shot that comes
        // out critical.
        for (int tick = 0; tick < 20; tick++) {
            server.tick();
        }
        // Lets go of the bow, as Game.shoot does; the shot arrow is then the first AbstractArrow
        // among the level's entities, and orElseThrow stops the run if none was made.
        player.m_21253_();
        AbstractArrow arrow = server.entities().stream().filter(AbstractArrow.class::isInstance).map(AbstractArrow.class::cast).findFirst().orElseThrow();
        System.out.println("loosed " + arrow + ", speed " + String.format("%.2f", arrow.m_20184_().m_82553_()) + ", crit " + arrow.m_36792_()
                + "; arrows left " + player.m_150109_().m_8020_(1).m_41613_());
        // Ticks until the arrow is no longer alive, which happens once its impact discards it,
        // with a cap of 100 ticks so a miss still ends.
        for (int tick = 1; arrow.m_6084_() && tick <= 100; tick++) {
            server.tick();
            System.out.println("tick " + tick + ": " + (arrow.m_6084_() ? arrow : "the arrow hit"));
        }
        // Reports what the impact left: bolts as entities, explosions the level recorded, and the
        // elemental's health against its maximum.
        System.out.println("bolts: " + server.entities().stream().filter(LightningBolt.class::isInstance).toList());
        server.explosions.forEach(explosion -> System.out.printf("explosion of %.1f at (%.1f, %.1f, %.1f)%n", explosion.radius(), explosion.x(), explosion.y(), explosion.z()));
        System.out.println("storm elemental health: " + elemental.m_21223_() + " / " + elemental.m_21233_());
    }
}
