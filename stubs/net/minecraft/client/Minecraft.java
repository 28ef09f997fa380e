// Stand-in for the game's Minecraft client.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static Minecraft instance;
    public final File field_71412_D;
    private final NetHandlerPlayClient connection;
    private final TextureManager textureManager = new TextureManager();

    public Minecraft(File gameDir, NetHandlerPlayClient connection) {
        field_71412_D = gameDir;
        this.connection = connection;
        // Every construction replaces the singleton, while the game makes just one client per run.
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public NetHandlerPlayClient func_147114_u() {
        return connection;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }
}
