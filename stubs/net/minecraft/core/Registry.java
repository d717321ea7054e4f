// Stand-in of Minecraft 1.20.1 (not the game): a registry (a type only; Forge's registries hold the entries).
package net.minecraft.core;

public interface Registry<T> {
}
