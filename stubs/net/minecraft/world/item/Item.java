// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxDamage;

    public Item(Item.Properties properties) { this.maxDamage = properties.maxDamage; }

    @Override
    public Item m_5456_() { return this; }
    public int m_41462_() { return maxDamage; }
    public int m_8105_(ItemStack stack) { return 0; }
    /**
     * Always passes; the game's item also starts using food.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        private int maxDamage;

        public Properties m_41503_(int maxDamage) { this.maxDamage = maxDamage; return this; }
    }
}
