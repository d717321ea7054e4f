// Stand-in of Minecraft 1.20.1 (not the game): an entity with effects and equipment.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new ConcurrentHashMap<>();

    protected LivingEntity(Level level) {
        super(level);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces any instance of the same effect; the game merges the new one into it, keeping
        // the stronger or longer.
        effects.put(effect.m_19544_(), effect);
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, effect));
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

    /** Posts Remove first, with a null instance when the entity does not have the effect. */
    public boolean m_21195_(MobEffect effect) {
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect, effects.get(effect)));
        return effects.remove(effect) != null;
    }

    /** Effects count down a tick; those that run out end with Expired. */
    public void tickEffects() {
        for (MobEffectInstance e : effects.values()) {
            if (!e.tick() && effects.remove(e.m_19544_(), e)) {
                MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, e));
            }
        }
    }

    public abstract ItemStack m_6844_(EquipmentSlot slot);

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
}
