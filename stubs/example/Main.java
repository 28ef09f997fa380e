// Stand-in for the game and Forge: loads the mod and renders each named network player once.
package example;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

import obrivia.capesclient.Base;

public class Main {
    public static void main(String[] args) throws Exception {
        // The game configures log4j itself; log4j's default shows errors alone.
        System.setProperty("log4j2.level", "INFO");
        List<AbstractClientPlayer> players = connect(new File(args[0]), Arrays.copyOfRange(args, 1, args.length));
        load(Side.CLIENT);
        for (AbstractClientPlayer player : players) {
            ResourceLocation cape = render(player);
            DynamicTexture texture = Minecraft.func_71410_x().func_110434_K().func_110581_b(cape);
            System.out.println(player.func_70005_c_() + ": " + (texture == null ? "no cape"
                    : cape + " " + texture.image.getWidth() + "x" + texture.image.getHeight()));
        }
    }

    public static List<AbstractClientPlayer> connect(File gameDir, String... names) {
        NetHandlerPlayClient connection = new NetHandlerPlayClient();
        List<AbstractClientPlayer> players = new ArrayList<>();
        for (String name : names) {
            GameProfile profile = new GameProfile(UUID.randomUUID(), name);
            connection.put(profile.getId(), new NetworkPlayerInfo(profile));
            players.add(new AbstractClientPlayer(profile) {});
        }
        // Unlike the game, which builds one client per run, each call makes a new Minecraft and so
        // a fresh player list.
        new Minecraft(gameDir, connection);
        return players;
    }

    public static void load(Side side) {
        Base.instance = new Base();
        Base.instance.preInit(new FMLPreInitializationEvent("capesclient"));
        Base.instance.init(new FMLInitializationEvent(side));
        Base.instance.postInit(new FMLPostInitializationEvent());
    }

    /**
     * Unlike the game's renderer, this draws nothing: it posts only the Pre event and returns the
     * cape left in the player's info.
     */
    public static ResourceLocation render(AbstractClientPlayer player) throws Exception {
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player));
        return Minecraft.func_71410_x().func_147114_u().func_175102_a(player.func_110124_au())
                .field_187107_a.get(MinecraftProfileTexture.Type.CAPE);
    }
}
