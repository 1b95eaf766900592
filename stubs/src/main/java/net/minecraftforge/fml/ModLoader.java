// Stands in for Forge's mod loader, so the mod builds and runs without Forge: it finds the mod that
// META-INF/mods.toml names, constructs it, subscribes its event handlers, loads and watches its
// config files, then runs common setup.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileWatcher;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {
    private static boolean loaded;

    /** Loads the mod on the class path, with gameDir as the game folder; once per run. */
    public static synchronized Object load(Path gameDir) throws Exception {
        if (loaded)
            throw new IllegalStateException("A mod is loaded once per run");
        loaded = true;
        ClassLoader classLoader = ModLoader.class.getClassLoader();
        URL modsToml = classLoader.getResource("META-INF/mods.toml");
        String modId;
        try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = TomlFormat.instance().createParser().parse(reader).get("mods");
            modId = mods.get(0).get("modId");
        }
        Path classFolder = Paths.get(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classFolder)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = classFolder.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader));
            }
        }

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Object mod = null;
        for (Class<?> type : classes) {
            Mod annotation = type.getAnnotation(Mod.class);
            if (annotation != null && annotation.value().equals(modId))
                mod = type.getConstructor().newInstance();
        }
        if (mod == null)
            throw new IllegalStateException("No @Mod class for " + modId + " in " + classFolder);
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId))
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // Each registered config is read from the game's config folder before common setup,
        // whatever its type; Forge reads a server config from the world's serverconfig folder only
        // when a server starts.
        for (ModConfig config : ModLoadingContext.get().configs)
            loadConfig(config, gameDir.resolve("config"), modBus);
        modBus.post(new FMLCommonSetupEvent());
        return mod;
    }

    /** Reads the config file into its spec, writing what it corrected, and reads it again on each change. */
    private static void loadConfig(ModConfig config, Path configDir, IEventBus modBus) throws IOException {
        Path file = Files.createDirectories(configDir).resolve(config.fileName);
        CommentedFileConfig data = CommentedFileConfig.builder(file).preserveInsertionOrder().build();
        Runnable read = () -> {
            data.load();
            if (config.spec.correct(data))
                data.save();
        };
        read.run();
        config.spec.setConfig(data);
        modBus.post(new ModConfig.Loading());
        FileWatcher.defaultInstance().addWatch(file, () -> {
            read.run();
            modBus.post(new ModConfig.Reloading());
        });
    }
}
