// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

import java.util.*;

public class Options {
    public boolean f_92062_;
    /**
     * A growable list that starts empty here, whereas the game's Options holds an array prefilled
     * with the vanilla key mappings.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
