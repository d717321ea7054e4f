// Stand-in of Minecraft 1.20.1 (not the game): a hit on a block face.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos pos;
    private final boolean inside;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) {
        super(location);
        this.direction = direction;
        this.pos = pos;
        this.inside = inside;
    }

    public Direction m_82434_() { return direction; }

    public BlockPos m_82425_() { return pos; }

    public boolean m_82436_() { return inside; }
}
