// Stand-in of Minecraft 1.20.1 (not the game): a player's game-mode abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative: blocks are placed without using up the stack. */
    public boolean f_35937_;
}
