// Stands in for Minecraft's IWorld, so the mod builds and runs without the game.
package net.minecraft.world;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public interface IWorld {
    /** The block state at pos. */
    BlockState func_180495_p(BlockPos pos);

    /** The world's random source. */
    Random func_201674_k();

    /** Destroys the block at pos, dropping it when dropBlock is set. */
    boolean func_175655_b(BlockPos pos, boolean dropBlock);
}
