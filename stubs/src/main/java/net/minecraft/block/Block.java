// Stands in for Minecraft's Block, so the mod builds and runs without the game.
package net.minecraft.block;

public class Block {
    private final String name;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name) {
        this.name = name;
    }

    /** The block's one default state. */
    public BlockState func_176223_P() {
        return defaultState;
    }

    @Override
    public String toString() {
        return name;
    }
}
