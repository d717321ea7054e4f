// Stand-in of Minecraft 1.20.1 (not the game): advancement triggers; this host grants no advancements.
package net.minecraft.advancements;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
    public static final PlacedBlockTrigger f_10591_ = new PlacedBlockTrigger();

    public static class PlacedBlockTrigger {
        public void m_285767_(ServerPlayer player, BlockPos pos, ItemStack stack) { }
    }
}
