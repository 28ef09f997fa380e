// Stand-in for the game's DynamicTexture.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture {
    /**
     * The game's class keeps pixels as an int array, not as this image.
     */
    public final BufferedImage image;

    public DynamicTexture(BufferedImage image) {
        this.image = image;
    }
}
