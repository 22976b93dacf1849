/*
 * Registers four entity types, three arrow projectiles in the MISC category and one MONSTER. A
 * nested mod-bus subscriber supplies the monster's attribute set. Each type is built lazily from a
 * constructor reference, a category, a size and an id string. SpecialArrowItem reads SPECIAL_ARROW
 * when it fires an arrow.
 */
package com.fenvidor.registry;

import com.fenvidor.entity.LightningArrowEntity;
import com.fenvidor.entity.SpecialArrowEntity;
import com.fenvidor.entity.StormElemental;
import com.fenvidor.entity.ThunderArrowEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
   private ModEntities() {
   }

   public static final DeferredRegister<EntityType<?>> ENTITIES =
      DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "lightning_arrows");

   /**
    * The three arrow types use identical builder settings and differ only in constructor and id;
    * each id string repeats the registry name with its namespace.
    */
   public static final RegistryObject<EntityType<LightningArrowEntity>> LIGHTNING_ARROW = ENTITIES.register(
      "lightning_arrow",
      () -> EntityType.Builder.<LightningArrowEntity>m_20704_(LightningArrowEntity::new, MobCategory.MISC)
         .m_20699_(0.5F, 0.5F)
         .m_20702_(4)
         .m_20717_(20)
         .m_20712_("lightning_arrows:lightning_arrow")
   );

   public static final RegistryObject<EntityType<ThunderArrowEntity>> THUNDER_ARROW = ENTITIES.register(
      "thunder_arrow",
      () -> EntityType.Builder.<ThunderArrowEntity>m_20704_(ThunderArrowEntity::new, MobCategory.MISC)
         .m_20699_(0.5F, 0.5F)
         .m_20702_(4)
         .m_20717_(20)
         .m_20712_("lightning_arrows:thunder_arrow")
   );

   public static final RegistryObject<EntityType<SpecialArrowEntity>> SPECIAL_ARROW = ENTITIES.register(
      "special_arrow",
      () -> EntityType.Builder.<SpecialArrowEntity>m_20704_(SpecialArrowEntity::new, MobCategory.MISC)
         .m_20699_(0.5F, 0.5F)
         .m_20702_(4)
         .m_20717_(20)
         .m_20712_("lightning_arrows:special_arrow")
   );

   /**
    * Unlike the arrows, it uses MONSTER rather than MISC, a taller 0.7 by 1.9 size, 8 instead of 4
    * for m_20702_, and no m_20717_ call.
    */
   public static final RegistryObject<EntityType<StormElemental>> STORM_ELEMENTAL = ENTITIES.register(
      "storm_elemental",
      () -> EntityType.Builder.<StormElemental>m_20704_(StormElemental::new, MobCategory.MONSTER)
         .m_20699_(0.7F, 1.9F)
         .m_20702_(8)
         .m_20712_("lightning_arrows:storm_elemental")
   );

   /**
    * A separate nested class because EntityAttributeCreationEvent fires on the mod bus, while the
    * outer class carries no subscriber annotation.
    */
   @Mod.EventBusSubscriber(modid = "lightning_arrows", bus = Mod.EventBusSubscriber.Bus.MOD)
   public static final class StormElementalAttributes {
      private StormElementalAttributes() {
      }

      @SubscribeEvent
      public static void create(EntityAttributeCreationEvent event) {
         // Starts from the Monster.m_33035_() base set and adds eight entries; the last comes from
         // Forge's ENTITY_GRAVITY, whose get() is read when the event fires, not at class load.
         AttributeSupplier.Builder builder = Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 500.0)
            .m_22268_(Attributes.f_22279_, 0.28)
            .m_22268_(Attributes.f_22281_, 12.0)
            .m_22268_(Attributes.f_22277_, 48.0)
            .m_22268_(Attributes.f_22284_, 12.0)
            .m_22268_(Attributes.f_22285_, 6.0)
            .m_22268_(Attributes.f_22278_, 0.8)
            .m_22268_(ForgeMod.ENTITY_GRAVITY.get(), 0.08);

         // Without this entry the game has no attribute map for STORM_ELEMENTAL, and living
         // entities of that type cannot be created.
         event.put(ModEntities.STORM_ELEMENTAL.get(), builder.m_22265_());
      }
   }
}
