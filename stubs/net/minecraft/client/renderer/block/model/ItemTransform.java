// Stand-in of Minecraft 1.20.1 (not the game): one display transform of an item model.
package net.minecraft.client.renderer.block.model;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ItemTransform {
    public static final ItemTransform NO_TRANSFORM = new ItemTransform(new Vector3f(), new Vector3f(), new Vector3f(1, 1, 1));
    /** Rotation in degrees, translation in blocks (the model JSON's sixteenths are divided by 16 before this is made), scale. */
    public final Vector3f rotation, translation, scale;

    public ItemTransform(Vector3f rotation, Vector3f translation, Vector3f scale) {
        this.rotation = rotation;
        this.translation = translation;
        this.scale = scale;
    }

    /** Translate, rotate (x, y, z), scale; the left hand mirrors x translation and y/z rotation. */
    public void m_111763_(boolean leftHand, PoseStack poseStack) {
        if (this == NO_TRANSFORM) return;
        float m = leftHand ? -1 : 1;
        poseStack.m_252880_(m * translation.x, translation.y, translation.z);
        poseStack.m_252781_(new Quaternionf().rotationXYZ((float) Math.toRadians(rotation.x),
                (float) Math.toRadians(m * rotation.y), (float) Math.toRadians(m * rotation.z)));
        poseStack.scale(scale.x, scale.y, scale.z);
    }
}
