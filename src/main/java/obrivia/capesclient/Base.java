/*
 * Forge mod entry point that logs each loading phase and, only during client-side initialization,
 * registers a CapeHandler on the Forge event bus. preInit has to run before the others because it
 * stores the logger that init and postInit write to.
 */
package obrivia.capesclient;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.Logger;

@Mod(
        modid = "capesclient",
        name = "Capes Client",
        version = "1.0.0",
        updateJSON = "https://cape.examplenet.example/mods/updaters/capesclient1122.json",
        acceptedMinecraftVersions = "[1.12.2]"
)
public class Base {

    @Mod.Instance
    public static Base instance;

    /**
     * Null until preInit stores the phase's mod logger, so every later handler relies on Forge
     * calling preInit first.
     */
    private static Logger logger;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();
        logger.info("Capes Client PreInit");
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        logger.info("Capes Client Init");

        if (event.getSide().isClient()) {
            initializeClientHandlers();
        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        logger.info("Capes Client PostInit");
    }

    /**
     * Client-only so this method is stripped on a dedicated server, and the side check in init
     * keeps it from being called there.
     */
    @SideOnly(Side.CLIENT)
    private void initializeClientHandlers() {
        logger.info("Registering CapeHandler on client side");
        MinecraftForge.EVENT_BUS.register(new CapeHandler());
    }
}
