/*
 * Rewrites the block a fluid is about to place, based on the block directly under the liquid's
 * position and the static flags and chances in Configs. Forge calls the single static handler for
 * every fluid-place event and has already suggested a state. The handler chooses at most one
 * replacement through an if/else chain keyed on the block below. Some branches always choose their
 * configured block, some roll a probability, one rolls weighted odds, and one picks uniformly. The
 * event is changed only when a replacement was chosen.
 */
package Draromex.cobblegenplus.util;

import Draromex.cobblegenplus.Amoo;
import Draromex.cobblegenplus.Configs;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registering on the FORGE bus lets the static method below receive world block events without
 * creating an instance.
 */
@Mod.EventBusSubscriber(modid = Amoo.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeBusEventHandler {
    /**
     * Runs once per fluid-place event; any branch that leaves newState null keeps the state Forge
     * already proposed.
     */
    @SubscribeEvent
    public static void onFluidPlaceBlock(BlockEvent.FluidPlaceBlockEvent event)
    {
        // Get information of where the new block will be set
        IWorld iworld = event.getWorld();
        // The liquid position, not the position being placed into, anchors the lookup, so the
        // block consulted sits one step below the liquid source.
        BlockPos pos = event.getLiquidPos();  // Position of the liquid
        int x = pos.func_177958_n();
        // Only this coordinate is shifted by one; x and z are reused unchanged to build the
        // position below.
        int y = pos.func_177956_o() - 1;
        int z = pos.func_177952_p();

        // Get the block below
        BlockPos belowPos = new BlockPos(x, y, z); // Position of the block below the liquid
        // Reads the state from the event's world, so the choice reflects that world as it is when
        // the event fires.
        BlockState belowState = iworld.func_180495_p(belowPos);
        Block belowBlock = belowState.func_177230_c();

        // The blockstate to set
        BlockState newState = null;

        // See what we should do
        if (belowBlock == Blocks.field_196656_g) {
            // Plain branches like this one need only their flag; when it is false the chain has
            // already matched, so no later branch is tried.
            if (Configs.enableAndesite)
                newState = Blocks.field_196656_g.func_176223_P();
        }
        else if (belowBlock == Blocks.field_150402_ci) {
            if (Configs.enableCoalBlock) {
                double chance = Configs.coalOreBlockChance;
                // nextDouble returns a value in [0, 1), so a chance of 0.25 converts about one
                // placement in four, and any chance of 1 or more always converts. The chance > 0
                // guard stops a roll of exactly 0.0 from converting when the chance is 0.
                if (chance > 0 && iworld.func_201674_k().nextDouble() <= chance)
                    newState = Blocks.field_150365_q.func_176223_P();
            }
        }
        else if (belowBlock == Blocks.field_150484_ah) {
            if (Configs.enableDiamondBlock) {
                double chance = Configs.diamondOreBlockChance;
                if (chance > 0 && iworld.func_201674_k().nextDouble() <= chance)
                    newState = Blocks.field_150482_ag.func_176223_P();
            }
        }
        else if (belowBlock == Blocks.field_196654_e) {
            if (Configs.enableDiorite)
                newState = Blocks.field_196654_e.func_176223_P();
        }
        else if (belowBlock == Blocks.field_150346_d) {
            if (Configs.enableDirt)
                newState = Blocks.field_150346_d.func_176223_P();
        }
        else if (belowBlock == Blocks.field_150475_bE) {
            if (Configs.enableEmeraldBlock) {
                double chance = Configs.emeraldOreBlockChance;
                if (chance > 0 && iworld.func_201674_k().nextDouble() <= chance)
                    newState = Blocks.field_150412_bA.func_176223_P();
            }
        }
        else if (belowBlock == Blocks.field_150377_bs) {
            if (Configs.enableEndStone)
                newState = Blocks.field_150377_bs.func_176223_P();
        }
        else if (belowBlock == Blocks.field_150340_R) {
            if (Configs.enableGoldBlock) {
                double chance = Configs.goldOreBlockChance;
                if (chance > 0 && iworld.func_201674_k().nextDouble() <= chance)
                    newState = Blocks.field_150352_o.func_176223_P();
            }
        }
        else if (belowBlock == Blocks.field_196650_c) {
            if (Configs.enableGranite)
                newState = Blocks.field_196650_c.func_176223_P();
        }
        else if (belowBlock == Blocks.field_150351_n) {
            if (Configs.enableGravel)
                newState = Blocks.field_150351_n.func_176223_P();
        }
        else if (belowBlock == Blocks.field_150339_S) {
            if (Configs.enableIronBlock) {
                double chance = Configs.ironOreBlockChance;
                if (chance > 0 && iworld.func_201674_k().nextDouble() <= chance)
                    newState = Blocks.field_150366_p.func_176223_P();
            }
        }
        else if (belowBlock == Blocks.field_150368_y) {
            if (Configs.enableLapisLazuliBlock) {
                double chance = Configs.lapisLazuliOreBlockChance;
                if (chance > 0 && iworld.func_201674_k().nextDouble() <= chance)
                    newState = Blocks.field_150369_x.func_176223_P();
            }
        }
        else if (belowBlock == Blocks.field_196814_hQ) {
            // This branch and the next choose the same replacement state; only the old-style
            // branch also touches the block below.
            if (Configs.enableLava)
                newState = Blocks.field_150353_l.func_176223_P();
        }
        else if (belowBlock == Blocks.field_150488_af) {
            if (Configs.enableLavaOldStyle) {
                // The state is chosen before the block below is broken, and the event receives it
                // only after the chain ends.
                newState = Blocks.field_150353_l.func_176223_P();
                // Break the block below, dropping it
                iworld.func_175655_b(belowPos, true);
            }
        }
        else if (belowBlock == Blocks.field_150371_ca) {
            if (Configs.enableNetherQuartzBlock) {
                double chance = Configs.netherQuartzOreBlockChance;
                if (chance > 0 && iworld.func_201674_k().nextDouble() <= chance)
                    newState = Blocks.field_196766_fg.func_176223_P();
            }
        }
        else if (belowBlock == Blocks.field_150343_Z) {
            if (Configs.enableObsidian)
                newState = Blocks.field_150343_Z.func_176223_P();
        }
        else if (belowBlock == Blocks.field_150451_bX) {
            if (Configs.enableRedstoneBlock) {
                double chance = Configs.redstoneOreBlockChance;
                if (chance > 0 && iworld.func_201674_k().nextDouble() <= chance)
                    newState = Blocks.field_150450_ax.func_176223_P();
            }
        }
        else if (belowBlock == Blocks.field_150354_m) {
            if (Configs.enableSand)
                newState = Blocks.field_150354_m.func_176223_P();
        }
        else if (belowBlock == Blocks.field_150348_b) {
            if (Configs.enableStone)
                newState = Blocks.field_150348_b.func_176223_P();
        }
        else if (belowBlock == Blocks.field_150357_h) {
            // Weighted pick: each weight is turned into a running total, and a single roll scaled
            // by the grand total is compared against those totals in order.
            if (Configs.enableWildBedrock) {
                double emeraldWeight = Configs.emeraldOreBedrockWeight;
                double diamondWeight = Configs.diamondOreBedrockWeight;
                double goldWeight = Configs.goldOreBedrockWeight;
                double lapisLazuliWeight = Configs.lapisLazuliOreBedrockWeight;
                double redstoneWeight = Configs.redstoneOreBedrockWeight;
                double ironWeight = Configs.ironOreBedrockWeight;
                double netherQuartzWeight = Configs.netherQuartzOreBedrockWeight;
                double coalWeight = Configs.coalOreBedrockWeight;
                double cobblestoneWeight = Configs.cobblestoneBedrockWeight;

                // Is the respective ore enabled?
                boolean bEmerald = emeraldWeight > 0;
                // These flags are captured before accumulation, because afterwards a zero weight
                // is indistinguishable from the total before it.
                boolean bDiamond = diamondWeight > 0;
                boolean bGold = goldWeight > 0;
                boolean bLapisLazuli = lapisLazuliWeight > 0;
                boolean bRedstone = redstoneWeight > 0;
                boolean bIron = ironWeight > 0;
                boolean bNetherQuartz = netherQuartzWeight > 0;
                boolean bCoal = coalWeight > 0;

                // Accumulate
                diamondWeight += emeraldWeight;
                // Worked example: emerald 1, diamond 2, every other ore 0, cobblestone 7 gives
                // totals emerald 1, diamond 3, gold through coal 3, cobblestone 10.
                goldWeight += diamondWeight;
                lapisLazuliWeight += goldWeight;
                redstoneWeight += lapisLazuliWeight;
                ironWeight += redstoneWeight;
                netherQuartzWeight += ironWeight;
                coalWeight += netherQuartzWeight;
                cobblestoneWeight += coalWeight;

                // With the example totals, rand lies in [0, 10); up to 1 picks the emerald branch,
                // above 1 up to 3 the diamond branch, and above 3 matches nothing.
                double rand = iworld.func_201674_k().nextDouble() * cobblestoneWeight;
                // The enabled flag is checked first so a zero-weight entry cannot claim a boundary
                // roll, such as rand 0.0 with emerald weight 0. Cobblestone has no branch, so
                // rolls in its share leave newState null and the proposed state stands. If every
                // weight is 0, the roll is 0.0 and nothing matches.
                if (bEmerald && rand <= emeraldWeight)
                {
                    newState = Blocks.field_150412_bA.func_176223_P();
                }
                else if (bDiamond && rand <= diamondWeight)
                {
                    newState = Blocks.field_150482_ag.func_176223_P();
                }
                else if (bGold && rand <= goldWeight)
                {
                    newState = Blocks.field_150352_o.func_176223_P();
                }
                else if (bLapisLazuli && rand <= lapisLazuliWeight)
                {
                    newState = Blocks.field_150369_x.func_176223_P();
                }
                else if (bRedstone && rand <= redstoneWeight)
                {
                    newState = Blocks.field_150450_ax.func_176223_P();
                }
                else if (bIron && rand <= ironWeight)
                {
                    newState = Blocks.field_150366_p.func_176223_P();
                }
                else if (bNetherQuartz && rand <= netherQuartzWeight)
                {
                    newState = Blocks.field_196766_fg.func_176223_P();
                }
                else if (bCoal && rand <= coalWeight)
                {
                    newState = Blocks.field_150365_q.func_176223_P();
                }
            }
        }
        else if (belowBlock == Blocks.field_196702_dl) {
            if (Configs.enableWildStone) {
                // nextInt(4) yields 0 to 3, and each value has a case, so this branch always sets
                // a state when its flag is on.
                switch (iworld.func_201674_k().nextInt(4))
                {
                    case 0: newState = Blocks.field_150348_b.func_176223_P(); break;
                    case 1: newState = Blocks.field_196656_g.func_176223_P(); break;
                    case 2: newState = Blocks.field_196654_e.func_176223_P(); break;
                    case 3: newState = Blocks.field_196650_c.func_176223_P(); break;
                }
            }
        }

        // Did we set a new state?
        if (newState != null)
        {
            // Set the new block and cancel the event
            event.setNewState(newState);
            // Reached only when some branch chose a state; the new state is stored on the event
            // before it is marked canceled.
            event.setCanceled(true);
        }
    }
}
