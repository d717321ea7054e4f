// Stand-in of Minecraft 1.20.1 (not the game): who a collision check is for.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    static CollisionContext m_82749_() {
        return new CollisionContext() { };
    }

    /**
     * Ignores the entity, unlike the game's per-entity context.
     */
    static CollisionContext m_82750_(Entity entity) {
        return new CollisionContext() { };
    }
}
