// Stand-in of Minecraft 1.20.1 (not the game): access to the level's registries (a type only).
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() { };
}
