// Stands in for Forge's FMLCommonSetupEvent, so the mod builds and runs without Forge.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
