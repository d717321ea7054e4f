// Stand-in of Minecraft 1.20.1 (not the game): a named shader (nothing is compiled).
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {}
