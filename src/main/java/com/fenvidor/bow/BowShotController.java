/*
 * Replaces bow drawing and release with shots driven by each player's mode from AmmoModeManager.
 * onArrowNock decides whether a draw may start and refuses it with a message when the mode's ammo
 * is missing. After its f_46443_ check, onArrowLoose sends V2 bows to handleV2Shot in every mode
 * and other bows to handleSpecialShot in non-NORMAL modes. Both shot paths find ammo, build and
 * configure the projectile, cancel the event, apply enchantments, consume ammo, wear the bow, and
 * then spawn the arrow and award the stat.
 */
package com.fenvidor.bow;

import com.fenvidor.ammo.AmmoInventoryService;
import com.fenvidor.ammo.AmmoMode;
import com.fenvidor.ammo.AmmoModeManager;
import com.fenvidor.entity.LightningArrowEntity;
import com.fenvidor.entity.SpecialArrowEntity;
import com.fenvidor.entity.ThunderArrowEntity;
import com.fenvidor.item.ElectricBowItem;
import com.fenvidor.item.ElectricBowV2Item;
import com.fenvidor.registry.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lightning_arrows", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BowShotController {
    /**
     * Multiplies power for non-V2 bows, so full power 1.0 gives a speed of 3.0.
     */
    private static final float SPECIAL_BOW_SPEED = 3.0F;
    private static final float NORMAL_BOW_THUNDER_EXPLOSION = 1.8F;
    private static final float ELECTRIC_BOW_LIGHTNING_EXPLOSION = 2.8F;
    private static final float ELECTRIC_BOW_THUNDER_EXPLOSION = 7.5F;
    /**
     * The V2 constants bound the speed and damage factor that Mth.m_14179_ derives from charge.
     * V2_MIN_RELEASE_PERCENT is the smallest rounded draw percentage that still fires.
     */
    private static final float V2_MIN_SPEED = 0.35F;
    private static final float V2_MAX_SPEED = 4.0F;
    private static final float V2_MIN_DAMAGE_MULTIPLIER = 0.35F;
    private static final float V2_MAX_DAMAGE_MULTIPLIER = 2.0F;
    private static final int V2_MIN_RELEASE_PERCENT = 5;

    private BowShotController() {
    }

    @SubscribeEvent
    public static void onArrowNock(ArrowNockEvent event) {
        Player player = event.getEntity();
        ItemStack bow = event.getBow();
        // V2 bows are handled here in every mode, NORMAL included, and return early, so the
        // generic path below never sees them.
        if (bow.m_41720_() instanceof ElectricBowV2Item) {
            AmmoMode mode = AmmoModeManager.get(player);
            ItemStack ammo = mode == AmmoMode.NORMAL ? player.m_6298_(bow) : AmmoInventoryService.find(player, ammoItem(mode));
            if (ammo.m_41619_()) {
                if (!player.m_9236_().f_46443_) {
                    player.m_5661_(Component.m_237113_(noAmmoMessage(mode)), true);
                }
                // Setting m_19100_ as the action and returning stops the draw when no ammo matches
                // the mode.
                event.setAction(InteractionResultHolder.m_19100_(bow));
                return;
            }
            // The hand is started before the action is set to m_19096_, and the same sequence is
            // used again at the end of the generic path.
            player.m_6672_(event.getHand());
            event.setAction(InteractionResultHolder.m_19096_(bow));
            return;
        }

        AmmoMode mode = AmmoModeManager.get(player);
        // In NORMAL mode plain bows, and items that are not a BowItem, leave the event untouched
        // for default handling.
        if (mode == AmmoMode.NORMAL || !(bow.m_41720_() instanceof BowItem)) {
            return;
        }

        ItemStack ammo = AmmoInventoryService.find(player, ammoItem(mode));
        if (ammo.m_41619_()) {
            if (!player.m_9236_().f_46443_) {
                player.m_5661_(Component.m_237113_(noAmmoMessage(mode)), true);
            }
            event.setAction(InteractionResultHolder.m_19100_(bow));
            return;
        }

        player.m_6672_(event.getHand());
        event.setAction(InteractionResultHolder.m_19096_(bow));
    }

    @SubscribeEvent
    public static void onArrowLoose(ArrowLooseEvent event) {
        Player player = event.getEntity();
        // Shots are built only when f_46443_ is false; otherwise the event passes through
        // unchanged.
        if (player.m_9236_().f_46443_) {
            return;
        }

        ItemStack bow = event.getBow();
        if (bow.m_41720_() instanceof ElectricBowV2Item) {
            handleV2Shot(event, player);
            return;
        }

        AmmoMode mode = AmmoModeManager.get(player);
        if (mode == AmmoMode.NORMAL) {
            return;
        }
        handleSpecialShot(event, player, mode);
    }

    private static void handleV2Shot(ArrowLooseEvent event, Player player) {
        ItemStack bow = event.getBow();
        AmmoMode mode = AmmoModeManager.get(player);
        ItemStack ammo = mode == AmmoMode.NORMAL ? player.m_6298_(bow) : AmmoInventoryService.find(player, ammoItem(mode));
        if (ammo.m_41619_()) {
            event.setCanceled(true);
            player.m_5661_(Component.m_237113_(noAmmoMessage(mode)), true);
            return;
        }

        // Clamping the charge to FULL_CHARGE_TICKS keeps power between 0 and 1. A draw at 4.4% of
        // full charge rounds to 4, which is below 5, so it is cancelled silently with no arrow and
        // no message.
        int drawTicks = Math.min(event.getCharge(), ElectricBowV2Item.FULL_CHARGE_TICKS);
        int releasePercent = Math.round((drawTicks / (float) ElectricBowV2Item.FULL_CHARGE_TICKS) * 100.0F);
        if (releasePercent < V2_MIN_RELEASE_PERCENT) {
            event.setCanceled(true);
            return;
        }

        float power = drawTicks / (float) ElectricBowV2Item.FULL_CHARGE_TICKS;
        AbstractArrow arrow = createProjectile(player, ammo, bow);
        if (arrow == null) {
            event.setCanceled(true);
            return;
        }

        // Cancelling here, after the null check and before spawning, keeps the default release
        // from firing a second arrow next to this one.
        event.setCanceled(true);

        float speed = Mth.m_14179_(power, V2_MIN_SPEED, V2_MAX_SPEED);
        arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, speed, 1.0F);
        // Enchantments are applied after the shoot call, and passing true makes the charge scale
        // damage as well.
        applyBowProperties(arrow, bow, power, true);

        // Ammo is consumed only after a projectile has been built, so a failed creation leaves the
        // stack untouched.
        AmmoInventoryService.consume(player, ammo);
        // Bow durability drops by 1 unless the player's m_150110_().f_35937_ flag is set.
        if (!player.m_150110_().f_35937_) {
            bow.m_41622_(1, player, currentPlayer -> currentPlayer.m_21190_(player.m_7655_()));
        }

        Level level = player.m_9236_();
        level.m_7967_(arrow);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);
        player.m_36246_(Stats.f_12982_.m_12902_(bow.m_41720_()));
    }

    /**
     * Public entry for non-V2 bows in a non-NORMAL mode. It does not check f_46443_ itself and
     * relies on onArrowLoose having done so.
     */
    public static void handleSpecialShot(ArrowLooseEvent event, Player player, AmmoMode mode) {
        ItemStack bow = event.getBow();
        if (!(bow.m_41720_() instanceof BowItem)) {
            return;
        }

        ItemStack ammo = AmmoInventoryService.find(player, ammoItem(mode));
        if (ammo.m_41619_()) {
            event.setCanceled(true);
            player.m_5661_(Component.m_237113_(noAmmoMessage(mode)), true);
            return;
        }

        float power = BowItem.m_40661_(event.getCharge());
        // Below 0.1 power the method returns without cancelling, so the event goes to default
        // handling and the special ammo is not spent.
        if (power < 0.1F) {
            return;
        }

        AbstractArrow arrow = createProjectile(player, ammo, bow);
        if (arrow == null) {
            event.setCanceled(true);
            return;
        }

        event.setCanceled(true);
        // Speed is linear in power: 0.5 power gives 1.5, and full power gives 3.0.
        arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * SPECIAL_BOW_SPEED, 1.0F);
        applyBowProperties(arrow, bow, power, false);
        AmmoInventoryService.consume(player, ammo);
        if (!player.m_150110_().f_35937_) {
            bow.m_41622_(1, player, currentPlayer -> currentPlayer.m_21190_(player.m_7655_()));
        }
        Level level = player.m_9236_();
        level.m_7967_(arrow);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);
        player.m_36246_(Stats.f_12982_.m_12902_(bow.m_41720_()));
    }

    /**
     * The switch covers all six modes, so adding an AmmoMode constant fails to compile until it
     * gets a case here and in noAmmoMessage.
     */
    private static Item ammoItem(AmmoMode mode) {
        return switch (mode) {
            case LIGHTNING -> ModItems.LIGHTNING_ARROW.get();
            case THUNDER -> ModItems.THUNDER_ARROW.get();
            case CHAIN -> ModItems.CHAIN_ARROW.get();
            case STORM -> ModItems.STORM_ARROW.get();
            case EMP -> ModItems.EMP_ARROW.get();
            case NORMAL -> Items.f_42412_;
        };
    }

    private static AbstractArrow createProjectile(Player player, ItemStack ammo, ItemStack bow) {
        // Returns null for ammo that is not an ArrowItem; both callers then cancel the event
        // without consuming anything.
        if (!(ammo.m_41720_() instanceof ArrowItem arrowItem)) {
            return null;
        }

        AbstractArrow arrow = arrowItem.m_6394_(player.m_9236_(), ammo, player);
        // v2 implies electric, which gives three tiers: plain bow, ElectricBowItem and
        // ElectricBowV2Item.
        boolean electric = bow.m_41720_() instanceof ElectricBowItem || bow.m_41720_() instanceof ElectricBowV2Item;
        boolean v2 = bow.m_41720_() instanceof ElectricBowV2Item;

        if (arrow instanceof LightningArrowEntity lightningArrow) {
            // Across the three tiers, lightning arrows get 1, 3 or 6 chains and explosion strength
            // 0.0, 2.8 or 5.6. Only plain bows pass false as the boolean.
            int chains = electric ? (v2 ? 6 : 3) : 1;
            float explosionStrength = electric ? (v2 ? 5.6F : ELECTRIC_BOW_LIGHTNING_EXPLOSION) : 0.0F;
            lightningArrow.configureEffect(chains, electric, explosionStrength);
        } else if (arrow instanceof ThunderArrowEntity thunderArrow) {
            // Across the three tiers, thunder arrows get 3, 6 or 12 chains and explosion strength
            // 1.8, 7.5 or 15.0, and they always pass true.
            int chains = electric ? (v2 ? 12 : 6) : 3;
            float explosionStrength = electric ? (v2 ? 15.0F : ELECTRIC_BOW_THUNDER_EXPLOSION) : NORMAL_BOW_THUNDER_EXPLOSION;
            thunderArrow.configureEffect(chains, true, explosionStrength);
        } else if (arrow instanceof SpecialArrowEntity specialArrow) {
            specialArrow.configure(electric);
        }

        return arrow;
    }

    private static void applyBowProperties(AbstractArrow arrow, ItemStack bow, float powerOrCharge, boolean v2) {
        int powerLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, bow);
        if (powerLevel > 0) {
            // Adds level × 0.5 + 0.5 to the current value, so level 3 adds 2.0. For V2 shots this
            // runs before the multiplier, so the bonus is scaled too.
            arrow.m_36781_(arrow.m_36789_() + powerLevel * 0.5 + 0.5);
        }

        if (v2) {
            float damageMultiplier = Mth.m_14179_(powerOrCharge, V2_MIN_DAMAGE_MULTIPLIER, V2_MAX_DAMAGE_MULTIPLIER);
            arrow.m_36781_(arrow.m_36789_() * damageMultiplier);
            // V2 shots call m_36762_ from 0.95 charge upward, a lower threshold than the 1.0 that
            // other bows need.
            if (powerOrCharge >= 0.95F) {
                arrow.m_36762_(true);
            }
        } else if (powerOrCharge >= 1.0F) {
            arrow.m_36762_(true);
        }

        int punchLevel = EnchantmentHelper.m_44843_(Enchantments.f_44989_, bow);
        if (punchLevel > 0) {
            arrow.m_36735_(punchLevel);
        }

        if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, bow) > 0) {
            // Any level of the f_44990_ enchantment calls m_20254_ with 100.
            arrow.m_20254_(100);
        }
    }

    /**
     * Hard-coded texts, one per mode, shown by every missing-ammo path.
     */
    private static String noAmmoMessage(AmmoMode mode) {
        return switch (mode) {
            case LIGHTNING -> "Нет молниевых стрел";
            case THUNDER -> "Нет громовых стрел";
            case CHAIN -> "Нет цепных стрел";
            case STORM -> "Нет штормовых стрел";
            case EMP -> "Нет EMP-стрел";
            case NORMAL -> "Нет стрел";
        };
    }
}
