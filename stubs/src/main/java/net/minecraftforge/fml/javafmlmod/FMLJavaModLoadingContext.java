// Stands in for Forge's FMLJavaModLoadingContext, so the mod builds and runs without Forge.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    /** The bus of the mod being loaded. */
    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
