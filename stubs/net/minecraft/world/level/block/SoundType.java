// Stand-in of Minecraft 1.20.1 (not the game): the sounds of a block.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType STONE = new SoundType(1f, 1f, "block.stone.place");

    private final float volume, pitch;
    private final SoundEvent place;

    public SoundType(float volume, float pitch, String placeSound) {
        this.volume = volume;
        this.pitch = pitch;
        // Only a place sound is kept, while the game's type also holds break, step, hit and fall
        // sounds.
        this.place = SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("minecraft", placeSound));
    }

    public float m_56773_() { return volume; }

    public float m_56774_() { return pitch; }

    public SoundEvent m_56777_() { return place; }
}
