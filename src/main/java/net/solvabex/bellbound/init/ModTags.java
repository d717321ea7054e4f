/*
 * Declares the item tag key bellbound:blueprints in a nested Items class, so code can test items
 * for membership in that tag through one shared constant.
 */
package net.solvabex.bellbound.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModTags {
    public static class Items {

        public static final TagKey<Item> BLUEPRINTS = TagKey.m_203882_(Registries.f_256913_,
                ResourceLocation.fromNamespaceAndPath("bellbound", "blueprints"));
    }
}
