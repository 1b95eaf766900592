/*
 * Checks that the mod honours a config file edited before start and one edited while it runs. The
 * loader reads a file holding only two settings, one of them out of range, then fills in and
 * rewrites the rest. The file watcher later applies an edit made on disk. Both tests share the one
 * load and the one file.
 */
package Draromex.cobblegenplus;

import static Draromex.cobblegenplus.Lava.formed;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import net.minecraft.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigsTest {
    @TempDir
    static Path gameDir;
    private static Path file;

    @BeforeAll
    static void loadModOverAnEditedFile() throws Exception {
        file = Files.createDirectories(gameDir.resolve("config")).resolve("CobbleGenPlus-server.toml");
        Files.write(file, "[general]\nenableDirt = true\nironOreBlockChance = 2.0\n".getBytes(StandardCharsets.UTF_8));
        // ModLoader.load throws when called twice in one run, so this class and
        // ForgeBusEventHandlerTest each need their own JVM.
        ModLoader.load(gameDir);
    }

    @Test
    void loadingTakesTheFileAndCorrectsIt() throws Exception {
        assertSame(Blocks.field_150346_d, formed(Blocks.field_150346_d));
        // The 2.0 in the file was clamped to 1.0, so iron ore forms on every one of 100 tries.
        for (int i = 0; i < 100; i++)
            assertSame(Blocks.field_150366_p, formed(Blocks.field_150339_S));
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        assertTrue(text.contains("ironOreBlockChance = 1.0"), text);
        assertTrue(text.contains("# Enable Stone.\n\tenableStone = true"), text);
    }

    @Test
    void anEditTakesEffectWithoutARestart() throws Exception {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        // One write, no truncation: the new text is longer, and the watcher sees a single change.
        Files.write(file, text.replace("enableAndesite = true", "enableAndesite = false").getBytes(StandardCharsets.UTF_8), StandardOpenOption.WRITE);
        // The watcher applies the edit on its own thread, so this polls every 20 ms for up to 10
        // s.
        long deadline = System.currentTimeMillis() + 10_000;
        while (formed(Blocks.field_196656_g) != Blocks.field_150347_e) {
            assertTrue(System.currentTimeMillis() < deadline, "the edit did not take effect");
            Thread.sleep(20);
        }
    }
}
