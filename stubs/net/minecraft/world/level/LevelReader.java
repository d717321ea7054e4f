// Stand-in of Minecraft 1.20.1 (not the game): a readable level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    boolean m_5776_();

    default boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).isAir();
    }
}
