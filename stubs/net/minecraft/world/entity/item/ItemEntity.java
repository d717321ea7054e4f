// Stand-in of Minecraft 1.20.1 (not the game): an item lying in the level.
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack m_32055_() { return item; }

    /** Nothing picks items up in this host, so the delay and the owner change nothing. */
    public void m_32061_() { }

    /** A fake item only shows a pickup and is gone at once. */
    public void m_32065_() { m_9236_().removeEntity(this); }

    public void m_266426_(UUID owner) { }

    @Override
    public Component m_5446_() { return Component.m_237113_(item.toString()); }
}
