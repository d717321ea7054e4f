// Stand-in of Minecraft 1.20.1 (not the game): render state (no GPU; it only remembers what was set).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    private static ShaderInstance shader;
    private static final ResourceLocation[] textures = new ResourceLocation[12];

    public static void setShader(Supplier<ShaderInstance> s) { shader = s.get(); }
    public static void setShaderTexture(int unit, ResourceLocation texture) { textures[unit] = texture; }
    public static ShaderInstance getShader() { return shader; }
    public static ResourceLocation getShaderTexture(int unit) { return textures[unit]; }
}
