// Stand-in of Minecraft 1.20.1 (not the game): a use result with the stack it leaves.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * Stores neither argument; the game's holder keeps both.
     */
    public InteractionResultHolder(InteractionResult result, T object) { }
}
