package Draromex.cobblegenplus;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent.FluidPlaceBlockEvent;

/** Forms blocks over a generator as the game does: the event on the game's bus, then its new state placed. */
public final class Lava {
    public static final World WORLD = new World();
    public static final BlockPos POS = new BlockPos(0, 64, 0);
    public static final BlockPos BELOW = new BlockPos(0, 63, 0);

    public static FluidPlaceBlockEvent form() {
        FluidPlaceBlockEvent event = new FluidPlaceBlockEvent(WORLD, POS, POS, Blocks.field_150347_e.func_176223_P());
        MinecraftForge.EVENT_BUS.post(event);
        WORLD.setBlockState(POS, event.getNewState());
        return event;
    }

    /** Puts below under the generator and forms one block over it. */
    public static FluidPlaceBlockEvent form(Block below) {
        WORLD.setBlockState(BELOW, below.func_176223_P());
        return form();
    }

    public static Block formed(Block below) {
        return form(below).getNewState().func_177230_c();
    }
}
