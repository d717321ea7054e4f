// Stand-in of Minecraft 1.20.1 (not the game): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12019_ = of("entity.item.pickup");
    public static final SoundEvent f_12591_ = of("item.armor.equip_generic");
    public static final Holder.Reference<SoundEvent> f_12210_ = new Holder.Reference<>(of("block.note_block.bell"));

    private static SoundEvent of(String path) {
        return SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }
}
