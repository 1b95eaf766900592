// Stands in for Minecraft's world, so the mod runs without the game: block states kept in memory,
// air where nothing is set, and the blocks that a destroy dropped.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;

public class World implements IWorld {
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Random random = new Random();
    public final List<Block> drops = new ArrayList<>();

    public void setBlockState(BlockPos pos, BlockState state) {
        states.put(pos, state);
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    @Override
    public Random func_201674_k() {
        return random;
    }

    @Override
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        BlockState old = states.remove(pos);
        if (old != null && dropBlock)
            drops.add(old.func_177230_c());
        return old != null;
    }
}
