// Stand-in for the game's NetHandlerPlayClient: the network players of the connection.
package net.minecraft.client.network;

import java.util.Map;
import java.util.UUID;

public class NetHandlerPlayClient {
    private final Map<UUID, NetworkPlayerInfo> players;

    public NetHandlerPlayClient(Map<UUID, NetworkPlayerInfo> players) {
        this.players = players;
    }

    public NetworkPlayerInfo func_175102_a(UUID id) {
        return players.get(id);
    }
}
