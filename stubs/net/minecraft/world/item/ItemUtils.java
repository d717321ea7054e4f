// Stand-in of Minecraft 1.20.1 (not the game): item helpers.
package net.minecraft.world.item;

import java.util.stream.Stream;

import net.minecraft.world.entity.item.ItemEntity;

public class ItemUtils {
    /** Drops a destroyed container item's contents where it was. */
    public static void m_150952_(ItemEntity entity, Stream<ItemStack> contents) {
        contents.forEach(s -> entity.m_9236_().addEntity(new ItemEntity(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), s)));
    }
}
