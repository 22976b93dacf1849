/*
 * Helpers for arrow ammo: find scans the player's inventory for an item, and consume takes one
 * from whatever stack it is given.
 */
package com.fenvidor.ammo;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class AmmoInventoryService {
    private AmmoInventoryService() {
    }

    /**
     * Returns the first stack of the item in the player's inventory, or ItemStack.f_41583_ when
     * there is none.
     */
    public static ItemStack find(Player player, Item item) {
        Inventory inventory = player.m_150109_();
        // Slots are read in index order from 0, so the lowest-numbered matching slot wins.
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            ItemStack stack = inventory.m_8020_(slot);
            if (stack.m_150930_(item)) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }

    public static void consume(Player player, ItemStack stack) {
        // When the flag f_35937_ is set nothing is removed; BowTest sets it and the arrow count
        // stays at 1 after a shot.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
    }
}
