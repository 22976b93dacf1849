// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44982_ = new Enchantment("looting");
    public static final Enchantment f_44988_ = new Enchantment("power");
    public static final Enchantment f_44989_ = new Enchantment("punch");
    public static final Enchantment f_44990_ = new Enchantment("flame");
}
