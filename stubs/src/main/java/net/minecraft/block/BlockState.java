// Stands in for Minecraft's BlockState, so the mod builds and runs without the game.
package net.minecraft.block;

public class BlockState {
    private final Block block;

    BlockState(Block block) {
        this.block = block;
    }

    /** The block this is a state of. */
    public Block func_177230_c() {
        return block;
    }
}
