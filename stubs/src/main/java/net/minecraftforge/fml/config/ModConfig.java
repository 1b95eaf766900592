// Stands in for Forge's ModConfig, so the mod builds and runs without Forge.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;

public class ModConfig {
    public enum Type { COMMON }

    public final Type type;
    public final ForgeConfigSpec spec;
    public final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
    }

    /** Posted on the mod's bus when the config file is first read. */
    public static class Loading extends Event {
    }

    /** Posted on the mod's bus when the config file changed on disk and was read again. */
    public static class Reloading extends Event {
    }
}
