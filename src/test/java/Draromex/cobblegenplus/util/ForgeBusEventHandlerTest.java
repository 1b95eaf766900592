/*
 * Runs the mod's handling of blocks formed where lava meets water through the stub game. Each test
 * puts a block under the generator spot in the shared Lava.WORLD, forms one block there, and
 * checks which block formed and whether the event was cancelled. The mod is loaded once for the
 * class into a fresh temporary game folder. Tests set Configs' static fields directly and rely on
 * restoreConfig to bring them back after each one.
 */
package Draromex.cobblegenplus.util;

import static Draromex.cobblegenplus.Lava.form;
import static Draromex.cobblegenplus.Lava.formed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import Draromex.cobblegenplus.CobbleGenPlus;
import Draromex.cobblegenplus.Configs;
import Draromex.cobblegenplus.Lava;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraftforge.event.world.BlockEvent.FluidPlaceBlockEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ForgeBusEventHandlerTest {
    private static final Block COBBLESTONE = Blocks.field_150347_e;
    @TempDir
    static Path gameDir;
    private static Object mod;

    @BeforeAll
    static void loadMod() throws Exception {
        mod = ModLoader.load(gameDir);
    }

    @AfterEach
    void restoreConfig() {
        // Tests write Configs' static fields directly; calling the load callback after each test
        // is what the tests count on to undo those writes.
        Configs.onConfigLoadedOrReloaded();
    }

    /**
     * Passes only if all 100 tries give the expected block, so a chance below 1 would almost
     * surely fail it.
     */
    private static void assertFormsOnly(Block expected, Block below) {
        for (int i = 0; i < 100; i++)
            assertSame(expected, formed(below), "over " + below);
    }

    /**
     * Zeroes every bedrock weight but gold. With gold at 0.3 the total is 0.3, so gold ore is
     * chosen each time; with gold at 0 no ore has weight and cobblestone stays.
     */
    private static void setBedrockWeights(double gold) {
        Configs.cobblestoneBedrockWeight = Configs.coalOreBedrockWeight = Configs.ironOreBedrockWeight = 0;
        Configs.redstoneOreBedrockWeight = Configs.lapisLazuliOreBedrockWeight = Configs.diamondOreBedrockWeight = 0;
        Configs.emeraldOreBedrockWeight = Configs.netherQuartzOreBedrockWeight = 0;
        Configs.goldOreBedrockWeight = gold;
    }

    @Test
    void modLoadsAndAndesiteFormsAndesite() {
        assertSame(CobbleGenPlus.instance, mod);
        FluidPlaceBlockEvent event = form(Blocks.field_196656_g);
        assertSame(Blocks.field_196656_g, event.getNewState().func_177230_c());
        assertTrue(event.isCanceled());
    }

    @Test
    void stoneTypesFormThemselvesUnlessSwitchedOff() {
        for (Block stone : Arrays.asList(Blocks.field_196656_g, Blocks.field_196654_e, Blocks.field_196650_c,
                Blocks.field_150377_bs, Blocks.field_150351_n, Blocks.field_150354_m, Blocks.field_150348_b))
            assertSame(stone, formed(stone));
        // Dirt and obsidian are off by default, so the event keeps its cobblestone and is left
        // uncancelled.
        for (Block offByDefault : Arrays.asList(Blocks.field_150346_d, Blocks.field_150343_Z)) {
            FluidPlaceBlockEvent event = form(offByDefault);
            assertSame(COBBLESTONE, event.getNewState().func_177230_c());
            assertFalse(event.isCanceled());
        }
    }

    @Test
    void storageBlocksFormTheirOreByChance() {
        assertFormsOnly(Blocks.field_150365_q, Blocks.field_150402_ci);
        assertFormsOnly(Blocks.field_196766_fg, Blocks.field_150371_ca);
        Configs.ironOreBlockChance = 0;
        assertFormsOnly(COBBLESTONE, Blocks.field_150339_S);
    }

    @Test
    void magmaFormsLava() {
        assertSame(Blocks.field_150353_l, formed(Blocks.field_196814_hQ));
    }

    @Test
    void redstoneWireFormsLavaOnceAndDrops() {
        // WORLD and its drop list are shared by every test, so earlier drops are cleared first.
        Lava.WORLD.drops.clear();
        assertSame(Blocks.field_150353_l, formed(Blocks.field_150488_af));
        assertSame(Blocks.field_150350_a, Lava.WORLD.func_180495_p(Lava.BELOW).func_177230_c());
        assertEquals(Arrays.asList(Blocks.field_150488_af), Lava.WORLD.drops);
        // With air now below, a second forming gives cobblestone and adds no drop.
        assertSame(COBBLESTONE, form().getNewState().func_177230_c());
        assertEquals(1, Lava.WORLD.drops.size());
    }

    @Test
    void bedrockFormsAWeightedOre() {
        setBedrockWeights(0.3);
        assertFormsOnly(Blocks.field_150352_o, Blocks.field_150357_h);
        setBedrockWeights(0);
        FluidPlaceBlockEvent event = form(Blocks.field_150357_h);
        assertSame(COBBLESTONE, event.getNewState().func_177230_c());
        assertFalse(event.isCanceled());
    }

    @Test
    void chiseledStoneBricksFormARandomStone() {
        List<Block> stones = Arrays.asList(Blocks.field_150348_b, Blocks.field_196656_g, Blocks.field_196654_e, Blocks.field_196650_c);
        Set<Block> seen = new HashSet<>();
        // 400 tries leave little room for one of the four to go unseen unless its chance is small;
        // the set must equal these four exactly.
        for (int i = 0; i < 400; i++)
            seen.add(formed(Blocks.field_196702_dl));
        assertEquals(new HashSet<>(stones), seen);
    }

    @Test
    void bedrockAndChiseledStoneBricksHaveTheirOwnSwitches() {
        setBedrockWeights(0.3);
        Configs.enableWildBedrock = false;
        assertSame(COBBLESTONE, formed(Blocks.field_150357_h));
        // Switching off wild bedrock leaves chiseled stone bricks handled, and the lines below
        // show the reverse.
        assertTrue(form(Blocks.field_196702_dl).isCanceled());
        Configs.enableWildBedrock = true;
        Configs.enableWildStone = false;
        assertSame(Blocks.field_150352_o, formed(Blocks.field_150357_h));
        assertSame(COBBLESTONE, formed(Blocks.field_196702_dl));
    }

    @Test
    void anyOtherBlockLeavesCobblestone() {
        assertSame(COBBLESTONE, formed(Blocks.field_150366_p));
    }
}
