// Stand-in of Minecraft 1.20.1 (not the game): the camera (a position only).
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Vec3 position = new Vec3(0, 0, 0);

    /**
     * Always the origin here; the game's camera moves with the view.
     */
    public Vec3 m_90583_() { return position; }
}
