/*
 * Registers the two bell blocks and the blueprint crafting table under the "bellbound" namespace
 * through one deferred register, each block built lazily by its supplier. The two bell blocks
 * share the same property chain with the value 5.0F, while the table uses 2.5F. register must
 * attach the deferred register to the mod event bus before anything calls get() on these objects,
 * which block entity types and items do during their own registration.
 */
package net.solvabex.bellbound.init;

import net.solvabex.bellbound.block.BellCoreBlock;
import net.solvabex.bellbound.block.BellStructureBlock;
import net.solvabex.bellbound.block.BlueprintCraftingTableBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's blocks under the "bellbound" namespace.
 */
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "bellbound");

    /**
     * The bells are drawn by their block entity renderer, so neither bell block occludes its
     * neighbours.
     */
    public static final RegistryObject<Block> BELL_CORE = BLOCKS.register("bell_core",
            () -> new BellCoreBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5.0F).m_60955_()));

    /**
     * Fills the rest of a bell's cube around the core; built with exactly the same properties as
     * BELL_CORE.
     */
    public static final RegistryObject<Block> BELL_STRUCTURE = BLOCKS.register("bell_structure",
            () -> new BellStructureBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5.0F).m_60955_()));

    public static final RegistryObject<Block> BLUEPRINT_CRAFTING_TABLE = BLOCKS.register("blueprint_crafting_table",
            () -> new BlueprintCraftingTableBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.5F).m_60955_()));

    /**
     * Must be called before block entity and item registration read BELL_CORE, BELL_STRUCTURE or
     * BLUEPRINT_CRAFTING_TABLE through get().
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
