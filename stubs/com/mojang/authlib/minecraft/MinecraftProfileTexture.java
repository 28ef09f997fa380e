// Stand-in for authlib's MinecraftProfileTexture.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public enum Type {
        CAPE
    }
}
