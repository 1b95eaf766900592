package Draromex.cobblegenplus;

import example.Generator;
import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent.FluidPlaceBlockEvent;

/** Forms blocks over one generator spot as the example does. */
public final class Lava {
    public static final World WORLD = new World();
    public static final BlockPos POS = new BlockPos(0, 64, 0);
    public static final BlockPos BELOW = new BlockPos(0, 63, 0);

    public static FluidPlaceBlockEvent form() {
        return Generator.form(WORLD, POS);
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
