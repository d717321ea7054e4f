/*
 * Registers two recipe serializers and two recipe types, one pair for the blueprint recipe and one
 * for its unshaped variant, through two separate deferred registers. Each supplier returns the
 * recipe class's shared INSTANCE, so the registry holds that very object. register has to attach
 * both registers; leaving one out leaves that registry without its two entries while the other
 * still fills.
 */
package net.solvabex.bellbound.init;

import net.solvabex.bellbound.recipe.BlueprintRecipe;
import net.solvabex.bellbound.recipe.BlueprintUnshapedRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Recipe files name their serializer in "type", so the serializers are registered under the paths
 * of their IDs: "bellbound:blueprint" and "bellbound:blueprint_unshaped".
 */
public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "bellbound");
    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "bellbound");

    /**
     * The name is taken from Serializer.ID instead of being typed again, so the registry key and
     * the recipe class's ID stay in step; the loading test expects "blueprint" and
     * "blueprint_unshaped".
     */
    public static final RegistryObject<RecipeSerializer<BlueprintRecipe>> BLUEPRINT_SERIALIZER =
            SERIALIZERS.register(BlueprintRecipe.Serializer.ID.m_135815_(), () -> BlueprintRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<BlueprintUnshapedRecipe>> BLUEPRINT_UNSHAPED_SERIALIZER =
            SERIALIZERS.register(BlueprintUnshapedRecipe.Serializer.ID.m_135815_(), () -> BlueprintUnshapedRecipe.Serializer.INSTANCE);

    /**
     * Type.ID is passed as the name itself, so it has to be a bare path like the "blueprint" the
     * loading test looks up, with the namespace supplied by the register.
     */
    public static final RegistryObject<RecipeType<BlueprintRecipe>> BLUEPRINT_TYPE =
            TYPES.register(BlueprintRecipe.Type.ID, () -> BlueprintRecipe.Type.INSTANCE);
    public static final RegistryObject<RecipeType<BlueprintUnshapedRecipe>> BLUEPRINT_UNSHAPED_TYPE =
            TYPES.register(BlueprintUnshapedRecipe.Type.ID, () -> BlueprintUnshapedRecipe.Type.INSTANCE);

    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        TYPES.register(eventBus);
    }
}
