// Stand-in for Minecraft 1.20.1.
package net.minecraft.network;

import io.netty.buffer.*;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    /**
     * Minecraft's buffer instead wraps a given ByteBuf.
     */
    public FriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE); }
}
