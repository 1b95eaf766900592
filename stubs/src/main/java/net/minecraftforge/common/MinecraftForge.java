// Stands in for Forge's MinecraftForge, so the mod builds and runs without Forge.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game's bus. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
