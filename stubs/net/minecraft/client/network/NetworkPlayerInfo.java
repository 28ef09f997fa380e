// Stand-in for the game's NetworkPlayerInfo.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class NetworkPlayerInfo {
    private final GameProfile profile;
    /**
     * Never filled here, while the game loads profile textures into it.
     */
    public final Map<MinecraftProfileTexture.Type, ResourceLocation> field_187107_a = new HashMap<>();

    public NetworkPlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile func_178845_a() {
        return profile;
    }
}
