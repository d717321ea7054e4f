package net.solvabex.bellbound.init;

import net.solvabex.bellbound.item.BellCoreBlockItem;
import net.solvabex.bellbound.item.BellPlateItem;
import net.solvabex.bellbound.item.BellPreviewRenderer;
import net.solvabex.bellbound.item.EarmuffsItem;
import net.solvabex.bellbound.item.ReinforcedEarmuffsItem;
import net.solvabex.bellbound.item.SmallBell;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's items. Every item is made by its supplier during item registration, which runs after
 * the blocks are registered, so BellCoreBlockItem can read ModBlocks.BELL_CORE when it loads.
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "bellbound");

    /**
     * Size and material come from the stack's BellAttrib tag, not from the item.
     */
    public static final RegistryObject<Item> BELL_CORE = ITEMS.register("bell_core",
            () -> new BellCoreBlockItem(new Item.Properties()));

    /**
     * Takes no block, unlike BELL_CORE.
     */
    public static final RegistryObject<Item> SMALL_BELL = ITEMS.register("small_bell",
            () -> new SmallBell(new Item.Properties()));

    /**
     * Calls ModBlocks.BLUEPRINT_CRAFTING_TABLE.get() inside the supplier, so it only resolves once
     * blocks are registered.
     */
    public static final RegistryObject<Item> BLUEPRINT_CRAFTING_TABLE = ITEMS.register("blueprint_crafting_table",
            () -> new BlockItem(ModBlocks.BLUEPRINT_CRAFTING_TABLE.get(), new Item.Properties()));

    /**
     * Plain item with no behaviour of its own.
     */
    public static final RegistryObject<Item> BLUEPRINT = ITEMS.register("blueprint",
            () -> new Item(new Item.Properties()));

    /**
     * The same class serves both plates. The flag is false here and true only for the blueprint
     * variant below.
     */
    public static final RegistryObject<Item> BELL_PLATE = ITEMS.register("bell_plate",
            () -> new BellPlateItem(new Item.Properties(), false));

    public static final RegistryObject<Item> BELL_PLATE_BLUEPRINT = ITEMS.register("bell_plate_blueprint",
            () -> new BellPlateItem(new Item.Properties(), true));

    /**
     * Built from BellPreviewRenderer, not a plain Item.
     */
    public static final RegistryObject<Item> BELL_BLUEPRINT = ITEMS.register("bell_blueprint",
            () -> new BellPreviewRenderer(new Item.Properties()));

    // Worn on the head like a helmet, so one per stack.
    public static final RegistryObject<Item> EARMUFFS = ITEMS.register("earmuffs",
            () -> new EarmuffsItem(new Item.Properties().m_41487_(1)));

    /**
     * Also capped at one per stack, like EARMUFFS.
     */
    public static final RegistryObject<Item> REINFORCED_EARMUFFS = ITEMS.register("reinforced_earmuffs",
            () -> new ReinforcedEarmuffsItem(new Item.Properties().m_41487_(1)));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
