// Stand-in of Minecraft 1.20.1 (not the game): a baked model part: cubes, pose and children.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class ModelPart {
    /** Pose offset in 1/16 block. */
    public float x, y, z;
    /** Rotations in radians. */
    public float f_104203_, f_104204_, f_104205_;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /**
     * Unlike the game's part, no visible flag is kept or checked, so every part and child always
     * draws.
     */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        poseStack.m_85836_();
        poseStack.m_252880_(x / 16, y / 16, z / 16);
        poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        PoseStack.Pose pose = poseStack.m_85850_();
        for (Cube cube : cubes) cube.emit(pose.m_252922_(), pose.m_252943_(), consumer, light, overlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }

    /** A box: corners in 1/16 block (the buffer records no texture coordinates). */
    public static final class Cube {
        // Corners per face (bit 1: max x, 2: max y, 4: max z), order down, up, west, north, east, south.
        private static final int[][] FACES = {{5, 4, 0, 1}, {3, 2, 6, 7}, {2, 0, 4, 6}, {3, 1, 0, 2}, {7, 5, 1, 3}, {6, 4, 5, 7}};
        private static final float[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};
        private final float[] min, max;

        public Cube(float x, float y, float z, float w, float h, float d, float grow) {
            min = new float[] {x - grow, y - grow, z - grow};
            max = new float[] {x + w + grow, y + h + grow, z + d + grow};
        }

        void emit(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
            for (int f = 0; f < 6; f++) {
                for (int k = 0; k < 4; k++) {
                    int c = FACES[f][k];
                    consumer.m_252986_(pose, ((c & 1) != 0 ? max : min)[0] / 16, ((c & 2) != 0 ? max : min)[1] / 16, ((c & 4) != 0 ? max : min)[2] / 16)
                            .m_85950_(r, g, b, a).m_86008_(overlay).m_85969_(light)
                            .m_252939_(normal, NORMALS[f][0], NORMALS[f][1], NORMALS[f][2]).m_5752_();
                }
            }
        }
    }
}
