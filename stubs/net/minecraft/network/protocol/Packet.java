// Stand-in of Minecraft 1.20.1 (not the game): a network packet (a type only).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
