// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[37];
    public int f_35977_;

    public Inventory() { Arrays.fill(items, ItemStack.f_41583_); }
    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    /**
     * Only fills an empty slot; the game's add also merges into matching stacks.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int slot = 0; slot < 36; slot++) {
            if (items[slot].m_41619_()) { items[slot] = stack; return true; }
        }
        return false;
    }
}
