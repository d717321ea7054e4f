// Stand-in of Minecraft 1.20.1 (not the game): render state (no GPU: nothing is drawn, so nothing is kept).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    public static void setShader(Supplier<ShaderInstance> s) { }
    public static void setShaderTexture(int unit, ResourceLocation texture) { }
}
