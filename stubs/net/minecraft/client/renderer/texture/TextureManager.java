// Stand-in for the game's TextureManager.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;

import net.minecraft.util.ResourceLocation;

public class TextureManager extends HashMap<ResourceLocation, DynamicTexture> {
    public DynamicTexture func_110581_b(ResourceLocation location) {
        return get(location);
    }

    /**
     * Only stores the texture, while the game's version also loads it and returns success.
     */
    public void func_110579_a(ResourceLocation location, DynamicTexture texture) {
        put(location, texture);
    }
}
