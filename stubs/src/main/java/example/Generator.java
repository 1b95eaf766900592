// The game's part, standing in for Minecraft so the mod can be tried without it: loads the mod from
// the current folder, then, for each line "<block> [count]" read, puts that block under a generator
// and forms a block there count times, as the game does when lava meets water.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.ModLoader;

public class Generator {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Paths.get(""));
        Map<String, Block> blocks = new HashMap<>();
        for (Field field : Blocks.class.getFields())
            blocks.put(field.get(null).toString(), (Block) field.get(null));
        World world = new World();
        BlockPos pos = new BlockPos(0, 64, 0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("Type a block to put under the generator and a count, e.g. iron_block 100");
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            Block below = blocks.get(words[0]);
            if (below == null) {
                System.out.println("No such block: " + words[0]);
                continue;
            }
            int count = words.length > 1 ? Integer.parseInt(words[1]) : 1;
            world.setBlockState(new BlockPos(0, 63, 0), below.func_176223_P());
            world.drops.clear();
            Map<String, Integer> formed = new TreeMap<>();
            for (int i = 0; i < count; i++)
                formed.merge(form(world, pos).getNewState().func_177230_c().toString(), 1, Integer::sum);
            System.out.println("formed " + formed + ", dropped " + world.drops);
        }
    }

    /** Forms a block at pos as the game does: the event on the game's bus, then its new state placed. */
    public static BlockEvent.FluidPlaceBlockEvent form(World world, BlockPos pos) {
        BlockEvent.FluidPlaceBlockEvent event = new BlockEvent.FluidPlaceBlockEvent(world, pos, pos, Blocks.field_150347_e.func_176223_P());
        MinecraftForge.EVENT_BUS.post(event);
        world.setBlockState(pos, event.getNewState());
        return event;
    }
}
