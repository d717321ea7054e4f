// Stand-in of Minecraft 1.20.1 (not the game): a network connection (a type only: this host has no network).
package net.minecraft.network;

public class Connection {
}
