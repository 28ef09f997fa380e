// Stand-in for the game's TextureManager.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

    public DynamicTexture func_110581_b(ResourceLocation location) {
        return textures.get(location);
    }

    public void func_110579_a(ResourceLocation location, DynamicTexture texture) {
        textures.put(location, texture);
    }
}
