// Stand-in of Minecraft 1.20.1 (not the game): a render type, named and maybe textured; equal by both.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }
    public static RenderType m_269166_() { return new RenderType("debug_quads", null); }
}
