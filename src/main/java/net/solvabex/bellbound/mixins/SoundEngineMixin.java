/*
 * Client-side hooks into SoundEngine.play. While DeafeningClientState reports active, every sound
 * outside the MASTER source is cancelled at the head of play. For sounds that go on, one stored
 * float local is passed through the getVolume of any IHelmetSoundMufflingItem in the head slot.
 */
package net.solvabex.bellbound.mixins;

import net.solvabex.bellbound.effects.DeafeningClientState;
import net.solvabex.bellbound.item.IHelmetSoundMufflingItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@OnlyIn(Dist.CLIENT)
@Mixin(SoundEngine.class)
public class SoundEngineMixin {
    @Inject(method = "play", at = @At("HEAD"), cancellable = true)
    private void bellbound$muteSounds(SoundInstance sound, CallbackInfo ci) {
        if (!DeafeningClientState.isActive()) {
            return;
        }

        // MASTER-source sounds still play while deafened, and every other source returns early
        // through cancel.
        if (sound.m_8070_() != SoundSource.MASTER) {
            ci.cancel();
        }
    }

    /**
     * Ordinal 2 targets the third float local stored in play, and the value returned here replaces
     * it.
     */
    @ModifyVariable(method = "play", at = @At("STORE"), ordinal = 2)
    private float modifyVolume(float volume) {
        Minecraft mc = Minecraft.m_91087_();
        // When f_91074_ is null there is no head slot to read, so the value passes through
        // unchanged.
        if (mc.f_91074_ == null) return volume;

        if (mc.f_91074_.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof IHelmetSoundMufflingItem muffler) {
            return muffler.getVolume(volume);
        }
        return volume;
    }
}
