// Stand-in for Forge 47.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class ArrowLooseEvent extends Event {
    private final Player player;
    private final ItemStack bow;
    /**
     * Final here, while Forge's event lets listeners change the charge.
     */
    private final int charge;

    public ArrowLooseEvent(Player player, ItemStack bow, int charge) { this.player = player; this.bow = bow; this.charge = charge; }
    public Player getEntity() { return player; }
    public ItemStack getBow() { return bow; }
    public int getCharge() { return charge; }
}
