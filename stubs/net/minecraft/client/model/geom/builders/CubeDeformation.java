// Stand-in of Minecraft 1.20.1 (not the game): how far a cube grows on each side (1/16 block).
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    final float grow;

    public CubeDeformation(float grow) { this.grow = grow; }
}
