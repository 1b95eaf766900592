/*
 * Defines the mod's tunable settings and keeps a plain static copy of each one for the rest of the
 * code to read. A static initializer runs the nested Server constructor through a ForgeConfigSpec
 * builder, which yields the spec plus value handles tied to it, and register hands that spec to
 * Forge as a TOML file. When Forge loads or reloads the file it posts events on the mod bus. Both
 * handlers call one method that copies each handle's current value into the matching static field.
 * Until the first load, the statics hold their hard-coded defaults.
 */
package Draromex.cobblegenplus;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = Amoo.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Configs {
    /**
     * Declares each option once on the builder and keeps the returned handle. The handles are
     * private, so only the enclosing class reads them, through onConfigLoadedOrReloaded.
     */
    public static class Server {

        /**
         * Handles for the nine bedrock weights. Each is range-checked on its own and nothing here
         * ties them to a total; the defaults add to 1.11 (0.75 + 0.15 + 0 + 0.1 + 0.05 + 0.03 +
         * 0.02 + 0.005 + 0.005).
         */
        private final ForgeConfigSpec.DoubleValue cobblestoneBedrockWeight;

        private final ForgeConfigSpec.DoubleValue coalOreBedrockWeight;

        private final ForgeConfigSpec.DoubleValue netherQuartzOreBedrockWeight;

        private final ForgeConfigSpec.DoubleValue ironOreBedrockWeight;

        private final ForgeConfigSpec.DoubleValue redstoneOreBedrockWeight;

        private final ForgeConfigSpec.DoubleValue lapisLazuliOreBedrockWeight;

        private final ForgeConfigSpec.DoubleValue goldOreBedrockWeight;

        private final ForgeConfigSpec.DoubleValue diamondOreBedrockWeight;

        private final ForgeConfigSpec.DoubleValue emeraldOreBedrockWeight;

        /**
         * Handles for the eight per-block chances. Defaults run from 1.0 for coal and nether
         * quartz down to 0.05 for diamond and emerald.
         */
        private final ForgeConfigSpec.DoubleValue coalOreBlockChance;

        private final ForgeConfigSpec.DoubleValue netherQuartzOreBlockChance;

        private final ForgeConfigSpec.DoubleValue ironOreBlockChance;

        private final ForgeConfigSpec.DoubleValue redstoneOreBlockChance;

        private final ForgeConfigSpec.DoubleValue lapisLazuliOreBlockChance;

        private final ForgeConfigSpec.DoubleValue goldOreBlockChance;

        private final ForgeConfigSpec.DoubleValue diamondOreBlockChance;

        private final ForgeConfigSpec.DoubleValue emeraldOreBlockChance;

        /**
         * Handles for the twenty-one on/off switches; every default is true except dirt and
         * obsidian.
         */
        private final ForgeConfigSpec.BooleanValue enableAndesite;

        private final ForgeConfigSpec.BooleanValue enableCoalBlock;

        private final ForgeConfigSpec.BooleanValue enableDiamondBlock;

        private final ForgeConfigSpec.BooleanValue enableDiorite;

        private final ForgeConfigSpec.BooleanValue enableDirt;

        private final ForgeConfigSpec.BooleanValue enableEmeraldBlock;

        private final ForgeConfigSpec.BooleanValue enableEndStone;

        private final ForgeConfigSpec.BooleanValue enableGoldBlock;

        private final ForgeConfigSpec.BooleanValue enableGranite;

        private final ForgeConfigSpec.BooleanValue enableGravel;

        private final ForgeConfigSpec.BooleanValue enableIronBlock;

        private final ForgeConfigSpec.BooleanValue enableLapisLazuliBlock;

        private final ForgeConfigSpec.BooleanValue enableLava;

        private final ForgeConfigSpec.BooleanValue enableLavaOldStyle;

        private final ForgeConfigSpec.BooleanValue enableNetherQuartzBlock;

        private final ForgeConfigSpec.BooleanValue enableObsidian;

        private final ForgeConfigSpec.BooleanValue enableRedstoneBlock;

        private final ForgeConfigSpec.BooleanValue enableSand;

        private final ForgeConfigSpec.BooleanValue enableStone;

        private final ForgeConfigSpec.BooleanValue enableWildBedrock;

        private final ForgeConfigSpec.BooleanValue enableWildStone;

        /**
         * Runs once, from the static initializer through configure. The TOML file stores each key
         * string, not the field name, so renaming a key makes existing files lose that setting.
         */
        public Server(ForgeConfigSpec.Builder config) {
            /*###########################################
             * GENERAL SETTINGS
             * ##########################################
             */
            config.comment(" CobbleGenPlus Server-Side Configurations").push("general");
            // defineInRange takes key, default, minimum and maximum, so this key defaults to 0.75
            // and accepts only values from 0.0 to 1.0.
            this.cobblestoneBedrockWeight = config.comment(" Cobblestone Spawn Chance (from Bedrock)."   ).defineInRange("cobblestoneBedrockWeight", 0.75, 0.0, 1.0);
            this.coalOreBedrockWeight = config.comment(" Coal Ore Spawn Chance (from Bedrock).").defineInRange("coalOreBedrockWeight", 0.15, 0.0, 1.0);
            this.netherQuartzOreBedrockWeight = config.comment(" Nether Quartz Ore Spawn Chance (from Bedrock).").defineInRange("netherQuartzOreBedrockWeight", 0.00, 0.0, 1.0);
            this.ironOreBedrockWeight = config.comment(" Iron Ore Spawn Chance (from Bedrock).").defineInRange("ironOreBedrockWeight", 0.1, 0.0, 1.0);
            this.redstoneOreBedrockWeight = config.comment(" Redstone Ore Spawn Chance (from Bedrock).").defineInRange("redstoneOreBedrockWeight", 0.05, 0.0, 1.0);
            this.lapisLazuliOreBedrockWeight = config.comment(" Lapis Lazuli Ore Spawn Chance (from Bedrock).").defineInRange("lapisLazuliOreBedrockWeight", 0.03, 0.0, 1.0);
            this.goldOreBedrockWeight = config.comment(" Gold Ore Spawn Chance (from Bedrock).").defineInRange("goldOreBedrockWeight", 0.02, 0.0, 1.0);
            this.diamondOreBedrockWeight = config.comment(" Diamond Ore Spawn Chance (from Bedrock).").defineInRange("diamondOreBedrockWeight", 0.005, 0.0, 1.0);
            this.emeraldOreBedrockWeight = config.comment(" Emerald Ore Spawn Chance (from Bedrock).").defineInRange("emeraldOreBedrockWeight", 0.005, 0.0, 1.0);
            // The block chances share the same 0.0 to 1.0 range, and coal starts at the top of it
            // with 1.0.
            this.coalOreBlockChance = config.comment(" Coal Ore Spawn Chance (from Coal Block).").defineInRange("coalOreBlockChance", 1.0, 0.0, 1.0);
            this.netherQuartzOreBlockChance = config.comment(" Nether Quartz Ore Spawn Chance (from Nether Quartz Block).").defineInRange("netherQuartzOreBlockChance", 1.0, 0.0, 1.0);
            this.ironOreBlockChance = config.comment(" Iron Ore Spawn Chance (from Iron Block).").defineInRange("ironOreBlockChance", 0.5, 0.0, 1.0);
            this.redstoneOreBlockChance = config.comment(" Redstone Ore Spawn Chance (from Redstone Block).").defineInRange("redstoneOreBlockChance", 0.5, 0.0, 1.0);
            this.lapisLazuliOreBlockChance = config.comment(" Lapis Lazuli Ore Spawn Chance (from Lapis Lazuli Block).").defineInRange("lapisLazuliOreBlockChance", 0.3, 0.0, 1.0);
            this.goldOreBlockChance = config.comment(" Gold Ore Spawn Chance (from Gold Block).").defineInRange("goldOreBlockChance", 0.2, 0.0, 1.0);
            this.diamondOreBlockChance = config.comment(" Diamond Ore Spawn Chance (from Diamond Block).").defineInRange("diamondOreBlockChance", 0.05, 0.0, 1.0);
            this.emeraldOreBlockChance = config.comment(" Emerald Ore Spawn Chance (from Emerald Block).").defineInRange("emeraldOreBlockChance", 0.05, 0.0, 1.0);
            // define with a boolean default yields a BooleanValue, just as the double defaults
            // above yield DoubleValue handles.
            this.enableAndesite = config.comment(" Enable Andesite.").define("enableAndesite", true);
            this.enableCoalBlock = config.comment(" Enable Coal Ore (from block).").define("enableCoalBlock", true);
            this.enableDiamondBlock = config.comment(" Enable Diamond Ore (from block).").define("enableDiamondBlock", true);
            this.enableDiorite = config.comment(" Enable Diorite.").define("enableDiorite", true);
            this.enableDirt = config.comment(" Enable Dirt.").define("enableDirt", false);
            // The key here is enableEmerald, unlike the field name, so a config file must use
            // enableEmerald to set this switch.
            this.enableEmeraldBlock = config.comment(" Enable Emerald Ore (from block).").define("enableEmerald", true);
            this.enableEndStone = config.comment(" Enable End Stone.").define("enableEndStone", true);
            this.enableGoldBlock = config.comment(" Enable Gold Ore (from block).").define("enableGoldBlock", true);
            this.enableGranite = config.comment(" Enable Granite.").define("enableGranite", true);
            this.enableGravel = config.comment(" Enable Gravel.").define("enableGravel", true);
            this.enableIronBlock = config.comment(" Enable Iron Ore (from block).").define("enableIronBlock", true);
            this.enableLapisLazuliBlock = config.comment(" Enable Lapis Lazuli Ore (from block).").define("enableLapisLazuliBlock", true);
            this.enableLava = config.comment(" Enable Lava.").define("enableLava", true);
            this.enableLavaOldStyle = config.comment(" Enable Lava (from Redstone, like the olden days).").define("enableLavaOldStyle", true);
            this.enableNetherQuartzBlock = config.comment(" Enable Nether Quartz Ore (from block).").define("enableNetherQuartzBlock", true);
            this.enableObsidian = config.comment(" Enable Obsidian.").define("enableObsidian", false);
            this.enableRedstoneBlock = config.comment(" Enable Redstone Ore (from block).").define("enableRedstoneBlock", true);
            this.enableSand = config.comment(" Enable Sand.").define("enableSand", true);
            this.enableStone = config.comment(" Enable Stone.").define("enableStone", true);
            this.enableWildBedrock = config.comment(" Enable Ore Wildcard (from Bedrock).").define("enableWildBedrock", true);
            this.enableWildStone = config.comment(" Enable Stone Wildcard (from Chiseled Stone Bricks).").define("enableWildStone", true);
            // Closes the general section opened by push at the start, so every key defined in
            // between sits under general in the file, for example
            // general.cobblestoneBedrockWeight.
            config.pop();
        }
    }

    /**
     * Plain static copies that other code reads. They start with the same defaults as the spec and
     * are overwritten on each load or reload; if a default is changed in only one place, values
     * before the first load will differ from those after it.
     */
    public static double cobblestoneBedrockWeight = 0.75;
    public static double coalOreBedrockWeight = 0.15;
    public static double netherQuartzOreBedrockWeight = 0.0;
    public static double ironOreBedrockWeight = 0.1;
    public static double redstoneOreBedrockWeight = 0.05;
    public static double lapisLazuliOreBedrockWeight = 0.03;
    public static double goldOreBedrockWeight = 0.02;
    public static double diamondOreBedrockWeight = 0.005;
    public static double emeraldOreBedrockWeight = 0.005;

    public static double coalOreBlockChance = 1.0;
    public static double netherQuartzOreBlockChance = 1.0;
    public static double ironOreBlockChance = 0.5;
    public static double redstoneOreBlockChance = 0.5;
    public static double lapisLazuliOreBlockChance = 0.3;
    public static double goldOreBlockChance = 0.2;
    public static double diamondOreBlockChance = 0.05;
    public static double emeraldOreBlockChance = 0.05;

    /**
     * Switch copies follow the same rule: dirt and obsidian start false, all others true, matching
     * the spec defaults.
     */
    public static boolean enableAndesite = true;
    public static boolean enableCoalBlock = true;
    public static boolean enableDiamondBlock = true;
    public static boolean enableDiorite = true;
    public static boolean enableDirt = false;
    public static boolean enableEmeraldBlock = true;
    public static boolean enableEndStone = true;
    public static boolean enableGoldBlock = true;
    public static boolean enableGranite = true;
    public static boolean enableGravel = true;
    public static boolean enableIronBlock = true;
    public static boolean enableLapisLazuliBlock = true;
    public static boolean enableLava = true;
    public static boolean enableLavaOldStyle = true;
    public static boolean enableNetherQuartzBlock = true;
    public static boolean enableObsidian = false;
    public static boolean enableRedstoneBlock = true;
    public static boolean enableSand = true;
    public static boolean enableStone = true;
    public static boolean enableWildBedrock = true;
    public static boolean enableWildStone = true;

    /**
     * Assigned once in the static block below. Java runs that block after the static field
     * initializers above, so those defaults are already in place when the spec is built.
     */
    public static final Server SERVER;
    /**
     * The finished spec; register passes it to Forge, which then supplies the values read through
     * the handles in SERVER.
     */
    public static final ForgeConfigSpec    SERVER_SPEC;

    static {
        // configure calls Server::new with the builder and then builds the spec from everything
        // defined. Right is the spec and Left is the Server whose handles belong to it, so both
        // must come from this single call.
        final Pair<Server, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Server::new);
        SERVER_SPEC = specPair.getRight();
        SERVER = specPair.getLeft();
    }

    /**
     * Copies every handle's current value into its static field, one assignment per option,
     * thirty-eight in all. Calling get() reads the loaded file, so this runs from the Loading and
     * Reloading events rather than earlier. A setting added to Server needs a line here too, or
     * its static keeps the hard-coded default forever.
     */
    public static void onConfigLoadedOrReloaded() {
        cobblestoneBedrockWeight = SERVER.cobblestoneBedrockWeight.get();
        coalOreBedrockWeight = SERVER.coalOreBedrockWeight.get();
        netherQuartzOreBedrockWeight = SERVER.netherQuartzOreBedrockWeight.get();
        ironOreBedrockWeight = SERVER.ironOreBedrockWeight.get();
        redstoneOreBedrockWeight = SERVER.redstoneOreBedrockWeight.get();
        lapisLazuliOreBedrockWeight = SERVER.lapisLazuliOreBedrockWeight.get();
        goldOreBedrockWeight = SERVER.goldOreBedrockWeight.get();
        diamondOreBedrockWeight = SERVER.diamondOreBedrockWeight.get();
        emeraldOreBedrockWeight = SERVER.emeraldOreBedrockWeight.get();
        coalOreBlockChance = SERVER.coalOreBlockChance.get();
        netherQuartzOreBlockChance = SERVER.netherQuartzOreBlockChance.get();
        ironOreBlockChance = SERVER.ironOreBlockChance.get();
        redstoneOreBlockChance = SERVER.redstoneOreBlockChance.get();
        lapisLazuliOreBlockChance = SERVER.lapisLazuliOreBlockChance.get();
        goldOreBlockChance = SERVER.goldOreBlockChance.get();
        diamondOreBlockChance = SERVER.diamondOreBlockChance.get();
        emeraldOreBlockChance = SERVER.emeraldOreBlockChance.get();
        enableAndesite = SERVER.enableAndesite.get();
        enableCoalBlock = SERVER.enableCoalBlock.get();
        enableDiamondBlock = SERVER.enableDiamondBlock.get();
        enableDiorite = SERVER.enableDiorite.get();
        enableDirt = SERVER.enableDirt.get();
        // Reads the value stored under the key enableEmerald.
        enableEmeraldBlock = SERVER.enableEmeraldBlock.get();
        enableEndStone = SERVER.enableEndStone.get();
        enableGoldBlock = SERVER.enableGoldBlock.get();
        enableGranite = SERVER.enableGranite.get();
        enableGravel = SERVER.enableGravel.get();
        enableIronBlock = SERVER.enableIronBlock.get();
        enableLapisLazuliBlock = SERVER.enableLapisLazuliBlock.get();
        enableLava = SERVER.enableLava.get();
        enableLavaOldStyle = SERVER.enableLavaOldStyle.get();
        enableNetherQuartzBlock = SERVER.enableNetherQuartzBlock.get();
        enableObsidian = SERVER.enableObsidian.get();
        enableRedstoneBlock = SERVER.enableRedstoneBlock.get();
        enableSand = SERVER.enableSand.get();
        enableStone = SERVER.enableStone.get();
        enableWildBedrock = SERVER.enableWildBedrock.get();
        enableWildStone = SERVER.enableWildStone.get();
    }

    /**
     * Forge posts Reloading when the registered file changes while the game runs. The event's
     * config is not checked, so any config of this mod triggers a full refresh; only one is
     * registered here.
     */
    @SubscribeEvent
    public static void onFileChange(final ModConfig.Reloading configEvent) {
        onConfigLoadedOrReloaded();
    }

    /**
     * Forge posts Loading when the file is first read, which gives the statics their file values
     * for the first time.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfig.Loading configEvent) {
        onConfigLoadedOrReloaded();
    }

    /**
     * Called from the mod constructor, which passes the current ModLoadingContext.
     */
    public static void register(ModLoadingContext ctx) {
        // The spec is registered as COMMON under the name CobbleGenPlus-server.toml, so Forge
        // reads it from the game's config folder on both sides rather than from a per-world server
        // config.
        ctx.registerConfig(ModConfig.Type.COMMON, SERVER_SPEC, "CobbleGenPlus-server.toml");
    }
}
