// Stand-in for Forge 47.
package net.minecraftforge.network;

import net.minecraft.network.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.*;

public class NetworkHooks {
    // The client builds the entity from its type, then reads the extra data.
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        if (entity instanceof IEntityAdditionalSpawnData data) data.writeSpawnData(buf);
        return client -> {
            Entity copy = entity.m_6095_().m_20615_((Level) client);
            // Only the position is copied, while Forge's spawn packet also carries rotation,
            // motion and UUID.
            copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            if (copy instanceof IEntityAdditionalSpawnData data) data.readSpawnData(buf);
            ((Level) client).m_7967_(copy);
        };
    }
}
