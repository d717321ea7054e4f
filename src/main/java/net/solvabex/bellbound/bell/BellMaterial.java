/*
 * Enum of the five bell metals. Each carries a serialized name, a numeric id, two items, a
 * BellEffect and a mining speed factor. BellCoreBlock stores the enum as a block-state property,
 * applies its effects to players when a bell rings, and multiplies its mining factor by the size
 * multiplier. The name and id lookups return null when nothing matches.
 */
package net.solvabex.bellbound.bell;

import java.util.List;

import net.solvabex.bellbound.block.BellEffect;
import net.minecraft.network.chat.Component;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum BellMaterial implements StringRepresentable {

    /**
     * Base durations are in seconds: a SMALL iron bell gives 12 * 20 * 1 = 240 ticks of its
     * effect.
     */
    IRON("iron", 0, Items.f_42416_, Items.f_41913_, new BellEffect(List.of(MobEffects.f_19600_), List.of(1), List.of(12)), 1.2f),

    COPPER("copper", 1, Items.f_151052_, Items.f_151000_, new BellEffect(List.of(MobEffects.f_19617_), List.of(1), List.of(14)), 1f),

    AMETHYST("amethyst", 2, Items.f_151049_, Items.f_150998_, new BellEffect(List.of(MobEffects.f_19611_), List.of(1), List.of(14)), 0.8f),

    GOLD("gold", 3, Items.f_42417_, Items.f_41912_, new BellEffect(List.of(MobEffects.f_19621_, MobEffects.f_19619_, MobEffects.f_19618_), List.of(1, 1, 1), List.of(16, 15, 18)), 2f),

    NETHERITE("netherite", 4, Items.f_42418_, Items.f_42791_, new BellEffect(List.of(MobEffects.f_19607_, MobEffects.f_19606_, MobEffects.f_19605_, MobEffects.f_19598_), List.of(1, 2, 2, 3), List.of(20, 24, 27, 25)), 0.5f);

    private final String name;
    private final int id;
    private final Item item;
    @Nullable
    private final Item block;
    private final BellEffect effects;

    private final float miningSpeedFactor;


    BellMaterial(String name, int id, Item item, Item block, BellEffect effects, float miningSpeedFactor) {
        this.name = name;
        this.id = id;
        this.item = item;
        this.block = block;
        this.effects = effects;
        this.miningSpeedFactor = miningSpeedFactor;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Serialized name used by the MATERIAL block-state property and matched by getFromName; it is
     * the same value as toString.
     */
    @Override
    public String m_7912_() {
        return this.name;
    }

    @NotNull
    public BellEffect getEffect() {
        return effects;
    }

    public float getMiningSpeedFactor() {
        return miningSpeedFactor;
    }

    /**
     * Linear search over the five constants by serialized name. An unknown or null name returns
     * null, so callers must check the result.
     */
    public static BellMaterial getFromName(String name) {
        for (BellMaterial material : BellMaterial.values()) {
            if (material.m_7912_().equals(name)) {
                return material;
            }
        }
        return null;
    }

    /**
     * Returns null for any id outside 0 to 4.
     */
    public static BellMaterial fromId(int id) {
        for (BellMaterial material : BellMaterial.values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }

    /**
     * Looks up the translation key bells.material.<name> and resolves it to a string in the
     * current language.
     */
    public String getTranslatedName() {
        return Component.m_237115_("bells.material." + m_7912_()).getString();
    }

    public int getId() {
        return id;
    }
}
