// Stand-in of Minecraft 1.20.1 (not the game): a sound to play.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
    SoundSource m_8070_();

    ResourceLocation getLocation();

    float getVolume();

    float getPitch();

    double getX();

    double getY();

    double getZ();
}
