/*
 * Registers, under the "bellbound" namespace, one block entity type for each of the two bell
 * blocks, each pairing a block entity constructor with the block it belongs to. Both types are
 * made lazily by their suppliers, so ModBlocks.BELL_CORE and BELL_STRUCTURE are read only when the
 * block entity registry fires, after the blocks exist.
 */
package net.solvabex.bellbound.init;

import net.solvabex.bellbound.block.entity.BellCoreBlockEntity;
import net.solvabex.bellbound.block.entity.BellStructureBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block entity types of the two bell blocks.
 */
public class ModBlockEntity {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "bellbound");

    public static final RegistryObject<BlockEntityType<BellCoreBlockEntity>> BELL_CORE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("bell_core", () -> BlockEntityType.Builder.m_155273_(
                    BellCoreBlockEntity::new, ModBlocks.BELL_CORE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<BellStructureBlockEntity>> BELL_STRUCTURE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("bell_structure", () -> BlockEntityType.Builder.m_155273_(
                    BellStructureBlockEntity::new, ModBlocks.BELL_STRUCTURE.get()).m_58966_(null));

    /**
     * Without this call neither type is registered, and get() on either RegistryObject fails.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
