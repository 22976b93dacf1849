package com.fenvidor.client;

import com.fenvidor.LightningArrowsMod;
import com.fenvidor.ammo.AmmoMode;
import com.fenvidor.ammo.AmmoModeManager;
import com.fenvidor.network.AmmoModePacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Клиентская логика переключения боеприпасов на клавишу R.
 *
 * <ul>
 *   <li>Регистрация клавиши в {@link RegisterKeyMappingsEvent}.</li>
 *   <li>Обработка нажатия в {@link InputEvent.Key}: отправка {@link AmmoModePacket}.</li>
 *   <li>Получение нового режима и обновление:
 *       <ul>
 *         <li>{@link AmmoModeManager#set},</li>
 *         <li>сообщение в actionbar.</li>
 *       </ul>
 *   </li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "lightning_arrows", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class AmmoKeyHandler {

    private AmmoKeyHandler() {}

    /** Клавиша R (код 82) переключает тип боеприпасов. */
    public static final KeyMapping SWITCH_AMMO = new KeyMapping(
        "key.lightning_arrows.switch_ammo",
        82,
        "key.categories.gameplay"
    );

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(SWITCH_AMMO);
    }

    /**
     * Key input events come on the FORGE bus, while key registration above is on the MOD bus. Each
     * subscriber annotation binds one bus, so this handler sits in its own nested class.
     */
    @Mod.EventBusSubscriber(modid = "lightning_arrows", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class ForgeEvents {
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            // Обрабатываем только нажатие (1), не отпускание/повтор.
            if (event.getAction() != 1) return;
            if (!SWITCH_AMMO.m_90859_()) return;

            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;
            // Without a player there is nothing to switch, so no packet is sent. The client never
            // changes its mode here; it waits for the server's reply through applyServerMode.
            if (player == null) return;

            // Сообщаем серверу о необходимости сменить режим.
            LightningArrowsMod.CHANNEL.sendToServer(new AmmoModePacket(-1));
        }
    }

    /** Имя режима для показа в actionbar. */
    private static String describeMode(AmmoMode mode) {
        switch (mode) {
            case NORMAL: return "Обычные стрелы";
            case LIGHTNING: return "Молниевая стрела";
            case THUNDER: return "Громовая стрела";
            case CHAIN: return "Цепные стрелы";
            case STORM: return "Штормовые стрелы";
            case EMP: return "EMP-стрелы";
        }
        // Reached only if AmmoMode gains a constant that has no case above. Add a case for every
        // new mode.
        throw new IncompatibleClassChangeError();
    }

    /** Применяет на клиенте режим, присланный сервером. */
    public static void applyServerMode(int ordinal) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;
        // The ordinal comes off the network. Out-of-range values are dropped with no change and no
        // message. Ordinals follow AmmoMode's declaration order, so that order must match on both
        // sides.
        if (ordinal < 0 || ordinal >= AmmoMode.values().length) return;
        AmmoMode mode = AmmoMode.values()[ordinal];
        AmmoModeManager.set(player, mode);
        player.m_5661_(Component.m_237113_("Боеприпасы: " + describeMode(mode)), true);
    }
}
