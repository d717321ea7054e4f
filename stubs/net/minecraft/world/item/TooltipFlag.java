// Stand-in of Minecraft 1.20.1 (not the game): whether tooltips are advanced (a type only).
package net.minecraft.world.item;

public interface TooltipFlag {
}
