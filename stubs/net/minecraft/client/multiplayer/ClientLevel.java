// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;

/**
 * Implements the game packet listener here, unlike the game, where ClientPacketListener does that.
 */
public class ClientLevel extends Level implements ClientGamePacketListener {
    public ClientLevel(long seed) { super(true, seed); }
}
