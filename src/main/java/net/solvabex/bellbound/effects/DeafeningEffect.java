package net.solvabex.bellbound.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Has no effect of its own on the entity; the client reacts to it being added and removed.
 */
public class DeafeningEffect extends MobEffect {
    public DeafeningEffect() {
        // Harmful category. The second argument is the effect's colour.
        super(MobEffectCategory.HARMFUL, 0x5A5A6E);
    }
}
