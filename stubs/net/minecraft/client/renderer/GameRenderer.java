// Stand-in of Minecraft 1.20.1 (not the game): the game renderer, holding the camera.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
    private final Camera camera = new Camera();

    public Camera m_109153_() { return camera; }
    public static ShaderInstance m_172817_() { return POSITION_TEX; }
}
