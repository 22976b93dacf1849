// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private Component displayName;
    private Supplier<ItemStack> iconGenerator;
    private DisplayItemsGenerator displayItemsGenerator;

    public static Builder builder() { return new Builder(); }
    public Component m_40786_() { return displayName; }
    /**
     * The icon supplier runs on every call here; the game's tab keeps the first stack.
     */
    public ItemStack m_40787_() { return iconGenerator.get(); }

    // What the game lists in the tab, in the order the generator gives it.
    public List<ItemStack> m_261235_() {
        List<ItemStack> items = new ArrayList<>();
        // Duplicates are kept here; the game throws when a tab is given the same stack twice.
        displayItemsGenerator.m_257865_(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface Output {
        void m_246326_(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public static class ItemDisplayParameters { }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public Builder m_257941_(Component displayName) { tab.displayName = displayName; return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { tab.iconGenerator = icon; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { tab.displayItemsGenerator = generator; return this; }
        public CreativeModeTab m_257652_() { return tab; }
    }
}
