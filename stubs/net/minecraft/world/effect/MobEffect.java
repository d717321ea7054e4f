// Stand-in of Minecraft 1.20.1 (not the game): a status effect.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    /**
     * Drops category and colour; the game keeps them.
     */
    protected MobEffect(MobEffectCategory category, int color) {
    }

    public Component m_19482_() {
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return Component.m_237115_("effect." + id.getNamespace() + "." + id.getPath());
    }
}
