package net.solvabex.bellbound.client.renderer;

/**
 * An axis-aligned box in blocks, for drawing outlines. Instances never change; offset gives a new
 * cube.
 */
public class Cube {
    private final float minX;
    private final float minY;
    private final float minZ;
    private final float maxX;
    private final float maxY;
    private final float maxZ;

    /**
     * Nothing here orders the corners, so ofSize with a negative size gives a max below its min.
     */
    private Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /**
     * A cube with one corner at the origin and the other at (x, y, z).
     */
    public static Cube ofSize(float x, float y, float z) {
        return new Cube(0, 0, 0, x, y, z);
    }

    /**
     * Both corners move by the same amount, so the size is kept. For example, ofSize(1, 2,
     * 1).offset(3, 0, 0) spans x 3 to 4.
     */
    public Cube offset(float dx, float dy, float dz) {
        return new Cube(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    public float getMinX() {
        return minX;
    }

    public float getMinY() {
        return minY;
    }

    public float getMinZ() {
        return minZ;
    }

    public float getMaxX() {
        return maxX;
    }

    public float getMaxY() {
        return maxY;
    }

    public float getMaxZ() {
        return maxZ;
    }
}
