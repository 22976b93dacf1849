// Stand-in for Forge 47.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class ArrowNockEvent extends Event {
    private final Player player;
    private final ItemStack bow;
    private final InteractionHand hand;
    private InteractionResultHolder<ItemStack> action;

    public ArrowNockEvent(Player player, ItemStack bow, InteractionHand hand) { this.player = player; this.bow = bow; this.hand = hand; }
    public Player getEntity() { return player; }
    public ItemStack getBow() { return bow; }
    public InteractionHand getHand() { return hand; }
    public InteractionResultHolder<ItemStack> getAction() { return action; }
    public void setAction(InteractionResultHolder<ItemStack> action) { this.action = action; }
}
