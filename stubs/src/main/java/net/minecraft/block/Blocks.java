// Stands in for Minecraft's block registry, so the mod builds and runs without the game: the
// blocks the mod names, plus air and the cobblestone that lava and water form.
package net.minecraft.block;

public class Blocks {
    /**
     * Each block is made from a name only, unlike the game, whose Blocks registers every block
     * under a namespaced id with its properties.
     */
    public static final Block field_150350_a = new Block("air");
    public static final Block field_150347_e = new Block("cobblestone");
    public static final Block field_196656_g = new Block("andesite");
    public static final Block field_196654_e = new Block("diorite");
    public static final Block field_196650_c = new Block("granite");
    public static final Block field_150346_d = new Block("dirt");
    public static final Block field_150377_bs = new Block("end_stone");
    public static final Block field_150351_n = new Block("gravel");
    public static final Block field_150343_Z = new Block("obsidian");
    public static final Block field_150354_m = new Block("sand");
    public static final Block field_150348_b = new Block("stone");
    public static final Block field_150402_ci = new Block("coal_block");
    public static final Block field_150365_q = new Block("coal_ore");
    public static final Block field_150484_ah = new Block("diamond_block");
    public static final Block field_150482_ag = new Block("diamond_ore");
    public static final Block field_150475_bE = new Block("emerald_block");
    public static final Block field_150412_bA = new Block("emerald_ore");
    public static final Block field_150340_R = new Block("gold_block");
    public static final Block field_150352_o = new Block("gold_ore");
    public static final Block field_150339_S = new Block("iron_block");
    public static final Block field_150366_p = new Block("iron_ore");
    public static final Block field_150368_y = new Block("lapis_block");
    public static final Block field_150369_x = new Block("lapis_ore");
    public static final Block field_150371_ca = new Block("quartz_block");
    public static final Block field_196766_fg = new Block("nether_quartz_ore");
    public static final Block field_150451_bX = new Block("redstone_block");
    public static final Block field_150450_ax = new Block("redstone_ore");
    public static final Block field_196814_hQ = new Block("magma_block");
    public static final Block field_150488_af = new Block("redstone_wire");
    public static final Block field_150353_l = new Block("lava");
    public static final Block field_150357_h = new Block("bedrock");
    public static final Block field_196702_dl = new Block("chiseled_stone_bricks");
}
