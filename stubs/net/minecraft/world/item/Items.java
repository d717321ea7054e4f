// Stand-in of Minecraft 1.20.1 (not the game): the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air");
    public static final Item f_42416_ = register("iron_ingot");
    /**
     * A plain item here; in the game this and the other block items below are BlockItems.
     */
    public static final Item f_41913_ = register("iron_block");
    public static final Item f_151052_ = register("copper_ingot");
    public static final Item f_151000_ = register("copper_block");
    public static final Item f_151049_ = register("amethyst_shard");
    public static final Item f_150998_ = register("amethyst_block");
    public static final Item f_42417_ = register("gold_ingot");
    public static final Item f_41912_ = register("gold_block");
    public static final Item f_42418_ = register("netherite_ingot");
    public static final Item f_42791_ = register("netherite_block");

    private static Item register(String name) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), item);
        return item;
    }
}
