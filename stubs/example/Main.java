// Stand-in for the game and Forge: loads the mod as Forge does and renders each named network player once.
package example;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

import obrivia.capesclient.Base;

public class Main {
    public static void main(String[] args) {
        // The game ships its own log4j configuration; without one, log4j shows errors alone.
        System.setProperty("log4j2.level", "INFO");
        List<AbstractClientPlayer> players = connect(new File(args[0]), Arrays.copyOfRange(args, 1, args.length));
        load(Side.CLIENT);
        for (AbstractClientPlayer player : players) {
            ResourceLocation cape = render(player);
            if (cape == null) {
                System.out.println(player.func_70005_c_() + ": no cape");
            } else {
                BufferedImage image = Minecraft.func_71410_x().func_110434_K().func_110581_b(cape).image;
                System.out.println(player.func_70005_c_() + ": " + cape + " " + image.getWidth() + "x" + image.getHeight());
            }
        }
    }

    // Starts the client on the game folder, connected to a server where each name is a network player.
    public static List<AbstractClientPlayer> connect(File gameDir, String... names) {
        Map<UUID, NetworkPlayerInfo> infos = new HashMap<>();
        List<AbstractClientPlayer> players = new ArrayList<>();
        for (String name : names) {
            GameProfile profile = new GameProfile(UUID.randomUUID(), name);
            infos.put(profile.getId(), new NetworkPlayerInfo(profile));
            players.add(new AbstractClientPlayer(profile) {});
        }
        new Minecraft(gameDir, new NetHandlerPlayClient(infos));
        return players;
    }

    public static void load(Side side) {
        Base mod = new Base();
        Base.instance = mod;
        mod.preInit(new FMLPreInitializationEvent(Base.class.getAnnotation(Mod.class).modid()));
        mod.init(new FMLInitializationEvent(side));
        mod.postInit(new FMLPostInitializationEvent());
    }

    // Renders the player once and returns the cape in its texture map.
    public static ResourceLocation render(AbstractClientPlayer player) {
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player));
        return Minecraft.func_71410_x().func_147114_u().func_175102_a(player.func_110124_au())
                .field_187107_a.get(MinecraftProfileTexture.Type.CAPE);
    }
}
