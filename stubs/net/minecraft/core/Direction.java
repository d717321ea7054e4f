// Stand-in of Minecraft 1.20.1 (not the game): the six directions.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    /**
     * Declared in another order than the game's DOWN, UP, NORTH, SOUTH, WEST, EAST, so ordinal()
     * and values() disagree with it.
     */
    NORTH("north", 0, 0, -1, 2), SOUTH("south", 0, 0, 1, 0), EAST("east", 1, 0, 0, 3),
    WEST("west", -1, 0, 0, 1), UP("up", 0, 1, 0, -1), DOWN("down", 0, -1, 0, -1);

    private final String name;
    public final int stepX, stepY, stepZ;
    private final int data2d;

    Direction(String name, int x, int y, int z, int data2d) {
        this.name = name;
        this.stepX = x;
        this.stepY = y;
        this.stepZ = z;
        this.data2d = data2d;
    }

    public static Direction m_122402_(String name) {
        for (Direction d : values()) if (d.name.equals(name)) return d;
        return null;
    }

    /** 0 south, 1 west, 2 north, 3 east. */
    public static Direction m_122407_(int value) {
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.abs(value % 4)];
    }

    public int m_122416_() { return data2d; }

    public Direction m_122424_() {
        return switch (this) {
            case NORTH -> SOUTH; case SOUTH -> NORTH; case EAST -> WEST;
            case WEST -> EAST; case UP -> DOWN; case DOWN -> UP;
        };
    }

    public String m_122433_() { return name; }

    @Override
    public String m_7912_() { return name; }
}
