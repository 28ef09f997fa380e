package obrivia.capesclient;

import example.Main;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class BaseTest {

    static void writeCape(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", file);
    }

    @Test
    void onlyAClientSideInitRegistersTheCapeHandler(@TempDir File gameDir) throws Exception {
        writeCape(new File(gameDir, "examplenet_capes/alice.png"), 64, 32);
        AbstractClientPlayer alice = Main.connect(gameDir, "alice").get(0);

        Main.load(Side.SERVER);
        assertNull(Main.render(alice));

        Main.load(Side.CLIENT);
        assertEquals(new ResourceLocation("capesclient", "capes/alice"), Main.render(alice));
    }
}
