// Stand-in of Minecraft 1.20.1 (not the game): an NBT int.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record IntTag(int value) implements Tag {
    public String m_7916_() { return String.valueOf(value); }
    public byte getId() { return 3; }
    public Tag m_6426_() { return this; }
    public void write(DataOutput out) throws IOException { out.writeInt(value); }
}
