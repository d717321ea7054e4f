// Stand-in of Forge (not Forge): an item's client hooks.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    /** The renderer of an item drawn by code; null for a plain item. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
