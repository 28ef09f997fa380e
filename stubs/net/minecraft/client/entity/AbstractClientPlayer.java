// Stand-in for the game's AbstractClientPlayer.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public abstract class AbstractClientPlayer {
    private final GameProfile profile;

    /**
     * Takes no world, unlike the game's player constructor.
     */
    public AbstractClientPlayer(GameProfile profile) {
        this.profile = profile;
    }

    public UUID func_110124_au() {
        return profile.getId();
    }

    public String func_70005_c_() {
        return profile.getName();
    }
}
