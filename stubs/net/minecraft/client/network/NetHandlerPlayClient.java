// Stand-in for the game's NetHandlerPlayClient.
package net.minecraft.client.network;

import java.util.HashMap;
import java.util.UUID;

/**
 * Is itself the player map, unlike the game's handler.
 */
public class NetHandlerPlayClient extends HashMap<UUID, NetworkPlayerInfo> {
    public NetworkPlayerInfo func_175102_a(UUID id) {
        return get(id);
    }
}
