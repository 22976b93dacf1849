package com.fenvidor.network;

import java.util.function.Supplier;

import com.fenvidor.ammo.AmmoModeManager;
import com.fenvidor.client.AmmoKeyHandler;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * To the server: a request to cycle the sender's ammo mode (the client sends -1). To the client:
 * the mode's ordinal that the server now holds.
 */
public class AmmoModePacket {
    private final int mode;

    public AmmoModePacket(int mode) {
        this.mode = mode;
    }

    public AmmoModePacket(FriendlyByteBuf buf) {
        this.mode = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(mode);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            if (context.getDirection() == NetworkDirection.PLAY_TO_SERVER) {
                ServerPlayer player = context.getSender();
                AmmoModeManager.cycle(player);
                AmmoModeManager.syncToClient(player);
            } else {
                AmmoKeyHandler.applyServerMode(mode);
            }
        });
        context.setPacketHandled(true);
    }
}
