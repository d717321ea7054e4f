// Stand-in of Minecraft 1.20.1 (not the game): vertex buffers per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Records every ended vertex as {x, y, z, r, g, b, a} (position after the matrix) until clear(). */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, List<float[]>> vertices = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            // Each type keeps its own list here. The game's source can end the last type's batch
            // when a different type is asked for.
            List<float[]> out = vertices.computeIfAbsent(type, t -> new ArrayList<>());
            return new VertexConsumer() {
                private float[] v;
                public VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) {
                    Vector3f p = m.transformPosition(new Vector3f(x, y, z));
                    v = new float[] {p.x, p.y, p.z, 1, 1, 1, 1};
                    return this;
                }
                public VertexConsumer m_85950_(float r, float g, float b, float a) {
                    v[3] = r; v[4] = g; v[5] = b; v[6] = a;
                    return this;
                }
                // uv, overlay, light and normal are accepted but not recorded.
                public VertexConsumer m_7421_(float u, float w) { return this; }
                public VertexConsumer m_86008_(int overlay) { return this; }
                public VertexConsumer m_85969_(int light) { return this; }
                public VertexConsumer m_252939_(Matrix3f n, float x, float y, float z) { return this; }
                public void m_5752_() { out.add(v); v = null; }
            };
        }

        /** Nothing to draw here: the recorded vertices stay until clear(). */
        public void m_109911_() {}

        public List<float[]> vertices(RenderType type) { return vertices.getOrDefault(type, List.of()); }
        public Set<RenderType> types() { return vertices.keySet(); }
        public void clear() { vertices.clear(); }
    }
}
