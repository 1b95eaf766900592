/*
 * Serves as the Forge mod entry point. When Forge constructs it, it registers the config spec,
 * hooks common setup on the mod event bus, stores itself in a static field and subscribes to the
 * game event bus. Once common setup fires, a ForgeBusEventHandler is registered on the game bus,
 * so that handler only receives game events from setup onward.
 */
package Draromex.cobblegenplus;

import Draromex.cobblegenplus.util.ForgeBusEventHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(Amoo.MODID)
@Mod.EventBusSubscriber(modid = Amoo.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CobbleGenPlus {

    public static final Logger                LOGGER = LogManager.getLogger();
    public static CobbleGenPlus               instance;

    public CobbleGenPlus() {
        //Forge: Register the Init Method
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Runs in the constructor so the config file is known to Forge before its Loading event
        // reaches Configs.
        Configs.register(ModLoadingContext.get());
        modEventBus.addListener(this::preinit_setup);
        instance = this;
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Registered on the mod bus above and called by Forge during common setup, not at
     * construction.
     */
    private void preinit_setup(final FMLCommonSetupEvent event) {
        //Forge: Register the Event Handler
        MinecraftForge.EVENT_BUS.register(new ForgeBusEventHandler());
    }
}
