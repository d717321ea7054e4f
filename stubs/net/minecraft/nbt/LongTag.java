// Stand-in of Minecraft 1.20.1 (not the game): an NBT long.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record LongTag(long value) implements Tag {
    public String m_7916_() { return value + "L"; }
    public byte getId() { return 4; }
    public Tag m_6426_() { return this; }
    public void write(DataOutput out) throws IOException { out.writeLong(value); }
}
