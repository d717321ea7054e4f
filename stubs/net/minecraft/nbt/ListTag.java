// Stand-in of Minecraft 1.20.1 (not the game): an NBT list.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Mixes tag types freely; the game's list throws on a mismatched element.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public String m_7916_() { return stream().map(CompoundTag::snbt).collect(Collectors.joining(",", "[", "]")); }
    public byte getId() { return 9; }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.m_6426_()));
        return copy;
    }

    public void write(DataOutput out) throws IOException {
        out.writeByte(isEmpty() ? 0 : get(0).getId());
        out.writeInt(size());
        for (Tag t : this) t.write(out);
    }
}
