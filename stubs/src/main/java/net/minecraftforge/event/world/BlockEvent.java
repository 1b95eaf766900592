// Stands in for Forge's BlockEvent, so the mod builds and runs without Forge.
package net.minecraftforge.event.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final IWorld world;

    public BlockEvent(IWorld world) {
        this.world = world;
    }

    public IWorld getWorld() {
        return world;
    }

    /** Posted when a fluid forms a block at pos; the game then places getNewState() there. */
    public static class FluidPlaceBlockEvent extends BlockEvent {
        private final BlockPos liquidPos;
        private BlockState newState;

        public FluidPlaceBlockEvent(IWorld world, BlockPos pos, BlockPos liquidPos, BlockState state) {
            super(world);
            this.liquidPos = liquidPos;
            this.newState = state;
        }

        public BlockPos getLiquidPos() {
            return liquidPos;
        }

        public BlockState getNewState() {
            return newState;
        }

        public void setNewState(BlockState state) {
            newState = state;
        }
    }
}
