/*
 * Gives each rendered player a cape image fetched by username. Before a player is drawn,
 * onRenderPlayer finds their network entry and makes sure a texture is registered under
 * capesclient:capes/<name>. That texture is loaded from a PNG cached in the game folder, which
 * downloadCape fetches over HTTP when missing. injectCape then writes the texture's location into
 * the entry's texture map under the CAPE key. The reflected field is resolved in the constructor
 * and shared statically, so if it cannot be found, injection quietly does nothing.
 */
package obrivia.capesclient;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CapeHandler {

    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Static, so each newly constructed handler overwrites it for all instances; it stays null if
     * neither field name resolves.
     */
    private static Field texturesField;

    public CapeHandler() {
        MinecraftForge.EVENT_BUS.register(this);

        // Try to find the playerTextures field
        try {
            // Tries the readable field name first, then falls back to a second name; only the
            // first lookup that succeeds is kept.
            texturesField = NetworkPlayerInfo.class.getDeclaredField("playerTextures");
            texturesField.setAccessible(true);
        } catch (Exception e1) {
            try {
                texturesField = NetworkPlayerInfo.class.getDeclaredField("field_187107_a");
                texturesField.setAccessible(true);
            } catch (Exception e2) {
                LOGGER.error("Failed to find playerTextures field on NetworkPlayerInfo!");
            }
        }
    }

    @SubscribeEvent
    public void onRenderPlayer(RenderPlayerEvent.Pre event) {
        if (!(event.getEntityPlayer() instanceof AbstractClientPlayer)) return;

        AbstractClientPlayer player = (AbstractClientPlayer) event.getEntityPlayer();
        Minecraft mc = Minecraft.func_71410_x();

        // Only handle active network players
        if (mc.func_147114_u() == null) return;
        // Returns early when there is no connection or the player has no network entry, because
        // the cape is written into that entry.
        NetworkPlayerInfo info = mc.func_147114_u().func_175102_a(player.func_110124_au());
        if (info == null) return;

        String username = player.func_70005_c_();

        try {
            // Create the cape ResourceLocation
            ResourceLocation customCape = new ResourceLocation("capesclient", "capes/" + username);

            // Check if the cape is already loaded
            if (mc.func_110434_K().func_110581_b(customCape) == null) {
                // Reached only while nothing is registered under that location, so a failed
                // download or an unreadable image simply returns and is tried again on the next
                // render.
                File capeFile = downloadCape(username);
                if (capeFile == null) return;

                BufferedImage image = ImageIO.read(capeFile);
                if (image == null) return;

                DynamicTexture dynTex = new DynamicTexture(image);
                mc.func_110434_K().func_110579_a(customCape, dynTex);
                LOGGER.info("Registered custom cape for {}", username);
            }

            // Inject cape directly into NetworkPlayerInfo
            injectCape(info, customCape);

        } catch (Exception e) {
            LOGGER.error("Failed to set cape for {}: {}", username, e.getMessage());
        }
    }

    /**
     * Returns the cached file if present. Otherwise it downloads the cape and stores it; null on a
     * non-200 status, a name that leaves the folder or an IOException.
     */
    private File downloadCape(String username) {
        try {
            Minecraft mc = Minecraft.func_71410_x();
            File dir = new File(mc.field_71412_D, "examplenet_capes");
            if (!dir.exists()) dir.mkdirs();

            File capeFile = new File(dir, username + ".png");
            // Rejects names whose file would land outside the cape folder; for example, "../x"
            // gives the parent "examplenet_capes/..", which does not equal dir.
            if (!dir.equals(capeFile.getParentFile())) return null;
            // A cached file is returned without contacting the server, so a cape changed remotely
            // is not picked up until this file is deleted.
            if (capeFile.exists()) return capeFile;

            // The base URL can be overridden with the capesclient.capeUrl system property, and the
            // name is URL-encoded, so "a b" becomes "a+b".
            String capeUrl = System.getProperty("capesclient.capeUrl", "https://cape.examplenet.example/api/capes/applied/") + URLEncoder.encode(username, "UTF-8") + ".png";
            HttpURLConnection con = (HttpURLConnection) new URL(capeUrl).openConnection();
            // Both limits are five seconds, which bounds how long the render handler that calls
            // this can block on the network.
            con.setConnectTimeout(5000);
            con.setReadTimeout(5000);
            con.setRequestProperty("User-Agent", "ExampleNet-Mod");

            try {
                if (con.getResponseCode() != HttpURLConnection.HTTP_OK) return null;

                // An undecodable body makes ImageIO.read return null, and write then throws
                // IllegalArgumentException, which is caught by onRenderPlayer rather than here.
                ImageIO.write(ImageIO.read(con.getInputStream()), "png", capeFile);
                return capeFile;
            } finally {
                // Runs on both the non-200 return and the success return.
                con.disconnect();
            }

        } catch (IOException e) {
            LOGGER.error("Cape download failed for {}: {}", username, e.getMessage());
            return null;
        }
    }

    private void injectCape(NetworkPlayerInfo info, ResourceLocation customCape) {
        try {
            if (texturesField == null) return;

            @SuppressWarnings("unchecked")
            Map<MinecraftProfileTexture.Type, ResourceLocation> textureMap =
                    (Map<MinecraftProfileTexture.Type, ResourceLocation>) texturesField.get(info);

            if (textureMap == null) return;

            // Overwrites any cape already present, so the custom one takes precedence, and this is
            // repeated on every render.
            textureMap.put(MinecraftProfileTexture.Type.CAPE, customCape);

            LOGGER.debug("Injected custom cape into NetworkPlayerInfo for {}", info.func_178845_a().getName());

        } catch (Exception e) {
            LOGGER.error("Failed to inject cape for {}: {}", info.func_178845_a().getName(), e.getMessage());
        }
    }
}
