/*
 * Bell plate item that, unless built as a blueprint, keeps a BellAttrib compound whose Material
 * name defaults to iron and appears in the display name. The isBlueprint flag is fixed at
 * construction. It picks the client renderer, BLUEPRINT or DEFAULT, and turns off each path that
 * fills in defaults, so this class never gives a blueprint stack a BellAttrib.
 */
package net.solvabex.bellbound.item;

import java.util.function.Consumer;

import net.solvabex.bellbound.bell.BellMaterial;
import net.solvabex.bellbound.client.renderer.item.BellPlateRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public class BellPlateItem extends Item {
    private final boolean isBlueprint;

    public BellPlateItem(Properties pProperties, boolean isBlueprint) {
        super(pProperties);
        this.isBlueprint = isBlueprint;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return isBlueprint ? BellPlateRenderer.BLUEPRINT : BellPlateRenderer.DEFAULT;
            }
        });
    }

    /**
     * For a plate, the stack gets BellAttrib with Material iron. For a blueprint, that tagged
     * stack is discarded and a second, plain stack from super is returned.
     */
    @Override
    public @NotNull ItemStack m_7968_() {
        ItemStack stack = super.m_7968_();

        CompoundTag tag = stack.m_41784_();
        CompoundTag bellTag = new CompoundTag();

        bellTag.m_128359_("Material", "iron");

        tag.m_128365_("BellAttrib", bellTag);

        stack.m_41751_(tag);

        return isBlueprint ? super.m_7968_() : stack;
    }

    @Override
    public void m_142312_(CompoundTag nbt) {
        if (!isBlueprint) {
            if (!nbt.m_128441_("BellAttrib")) {
                CompoundTag bellTag = new CompoundTag();

                bellTag.m_128359_("Material", "iron");

                nbt.m_128365_("BellAttrib", bellTag);
            }
        }
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);

        // Replaces BellAttrib wholesale with Material iron when the tag, the compound or the
        // Material key is missing; blueprint stacks are never changed.
        if (!isBlueprint) {
            if (!(pStack.m_41783_() != null && pStack.m_41783_().m_128441_("BellAttrib") && pStack.m_41783_().m_128469_("BellAttrib").m_128441_("Material"))) {
                CompoundTag stackTag = pStack.m_41784_();
                CompoundTag tag = new CompoundTag();

                tag.m_128359_("Material", "iron");

                stackTag.m_128365_("BellAttrib", tag);

                pStack.m_41751_(stackTag);
            }
        }
    }

    /**
     * Name uses "item.bellbound.bell_plate.material" with the material as an argument; blueprints
     * and unknown materials use the default name ("item.bellbound.bell_plate" for a plate).
     */
    @Override
    public String m_5671_(ItemStack pStack) {
        // Read without creating, so looking up the name leaves a stack without a tag as it was.
        CompoundTag tag = pStack.m_41783_();

        // A blueprint always takes the superclass name, even when its stack happens to carry a
        // material.
        if (!isBlueprint) {
            if (tag != null && tag.m_128441_("BellAttrib")) {
                CompoundTag bellTag = tag.m_128469_("BellAttrib");

                if (bellTag.m_128441_("Material")) {
                    BellMaterial material = BellMaterial.getFromName(bellTag.m_128461_("Material"));

                    if (material != null) {
                        return Component.m_237110_("item.bellbound.bell_plate.material", material.getTranslatedName()).getString();
                    }
                }
            }
        }
        return super.m_5671_(pStack);
    }
}
