// Stand-in of Minecraft 1.20.1 (not the game): an immutable block position.
package net.minecraft.core;

public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos m_5484_(Direction dir, int n) {
        return m_7918_(dir.stepX * n, dir.stepY * n, dir.stepZ * n);
    }

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        // Prints BlockPos{1, 2, 3}; the game names the axes instead, as BlockPos{x=1, y=2, z=3}.
        return "BlockPos{" + x + ", " + y + ", " + z + "}";
    }
}
