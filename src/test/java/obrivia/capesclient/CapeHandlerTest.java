/*
 * Runs the cape mod through example.Main, where render posts a render event and returns the CAPE
 * location left in the player's NetworkPlayerInfo. The first test expects a cape only after a
 * client-side load. The second serves capes from a local HTTP service and checks a download, a
 * late file, a ../ name and reuse after the service stops.
 */
package obrivia.capesclient;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.sun.net.httpserver.HttpServer;

import example.CapeService;
import example.Main;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

// Forge's event bus is static, so the test that needs it empty runs first.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CapeHandlerTest {

    /**
     * JUnit makes a new empty folder for each test, and the test uses it as the game directory.
     */
    @TempDir
    File dir;

    void writeCape(String path) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB), "png", file);
    }

    @Test
    @Order(1)
    void onlyAClientSideInitRegistersTheCapeHandler() throws Exception {
        // No service is started in this test, so alice's cape can only come from this file.
        writeCape("examplenet_capes/alice.png");
        AbstractClientPlayer alice = Main.connect(dir, "alice").get(0);

        Main.load(Side.SERVER);
        assertNull(Main.render(alice));

        Main.load(Side.CLIENT);
        assertEquals(new ResourceLocation("capesclient", "capes/alice"), Main.render(alice));
    }

    @Test
    void capesAreFetchedKeptAndInjectedOnlyOnceServed() throws Exception {
        Main.load(Side.CLIENT);
        writeCape("service/alice.png");
        // Port 0 lets the OS pick a free port, which is read back for the URL.
        HttpServer service = CapeService.start(0, new File(dir, "service"));
        System.setProperty("capesclient.capeUrl",
                "http://localhost:" + service.getAddress().getPort() + "/api/capes/applied/");
        List<AbstractClientPlayer> players = Main.connect(dir, "alice", "bob");
        // Gives alice a vanilla cape first; the next check expects the mod's cape to replace it.
        Minecraft.func_71410_x().func_147114_u().func_175102_a(players.get(0).func_110124_au()).field_187107_a
                .put(MinecraftProfileTexture.Type.CAPE, new ResourceLocation("minecraft", "profile"));

        ResourceLocation cape = new ResourceLocation("capesclient", "capes/alice");
        assertEquals(cape, Main.render(players.get(0)));

        assertNull(Main.render(players.get(1)));
        writeCape("service/bob.png");
        // A 404 is not remembered: once bob.png exists, the next render fetches it.
        assertEquals(new ResourceLocation("capesclient", "capes/bob"), Main.render(players.get(1)));

        // The service would serve alice.png for this name, since it keeps only the last path
        // segment, so the mod must refuse it and must not write a file into dir.
        assertNull(Main.render(Main.connect(dir, "../alice").get(0)));
        assertFalse(new File(dir, "alice.png").exists());

        // A new start finds the kept file and asks no service.
        service.stop(0);
        assertEquals(cape, Main.render(Main.connect(dir, "alice").get(0)));
    }
}
