// Stand-in of Minecraft 1.20.1 (not the game): how a block is drawn.
package net.minecraft.world.level.block;

/**
 * Only MODEL; the game also has INVISIBLE and ENTITYBLOCK_ANIMATED.
 */
public enum RenderShape {
    MODEL
}
