/*
 * Item whose client rendering always goes to InventoryBellRenderer.BLUEPRINT. Its m_7968_ stack
 * carries a BellAttrib with Size small and Material iron. No other method here fills in defaults,
 * so a stack made another way has no BellAttrib unless it is given one.
 */
package net.solvabex.bellbound.item;

import java.util.function.Consumer;

import net.solvabex.bellbound.client.renderer.item.InventoryBellRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class BellPreviewRenderer extends Item {
    public BellPreviewRenderer(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return InventoryBellRenderer.BLUEPRINT;
            }
        });
    }

    @Override
    public ItemStack m_7968_() {
        ItemStack stack = super.m_7968_();

        CompoundTag tag = stack.m_41784_();
        CompoundTag bellTag = new CompoundTag();

        bellTag.m_128359_("Size", "small");
        bellTag.m_128359_("Material", "iron");

        // Written into the compound returned by m_41784_; unlike the other items, this method does
        // not pass the compound back through m_41751_.
        tag.m_128365_("BellAttrib", bellTag);

        return stack;
    }
}
