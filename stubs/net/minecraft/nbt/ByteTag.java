// Stand-in of Minecraft 1.20.1 (not the game): an NBT byte (booleans are bytes 0/1).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record ByteTag(byte value) implements Tag {
    public String m_7916_() { return value + "b"; }
    public byte getId() { return 1; }
    public Tag m_6426_() { return this; }
    public void write(DataOutput out) throws IOException { out.writeByte(value); }
}
