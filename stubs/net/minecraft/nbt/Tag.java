// Stand-in of Minecraft 1.20.1 (not the game): an NBT value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    String m_7916_();

    /** Plain: the binary type id. */
    byte getId();

    Tag m_6426_();

    /** Plain: writes the payload (no type id, no name) in binary NBT. */
    void write(DataOutput out) throws IOException;
}
