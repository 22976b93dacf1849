// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/**
 * Extends Player directly here, whereas the game's LocalPlayer extends AbstractClientPlayer.
 */
public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, UUID id) { super(level, id); }
}
