// Stand-in of Minecraft 1.20.1 (not the game): binary NBT reading and writing.
package net.minecraft.nbt;

import java.io.*;

public final class NbtIo {
    private NbtIo() {}

    /** The root compound as a named tag with an empty name. */
    public static void write(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.write(out);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
        in.readUTF();
        return (CompoundTag) payload(10, in);
    }

    private static Tag payload(int id, DataInput in) throws IOException {
        switch (id) {
            case 1: return new ByteTag(in.readByte());
            case 3: return new IntTag(in.readInt());
            case 4: return new LongTag(in.readLong());
            case 8: return new StringTag(in.readUTF());
            case 9: {
                int type = in.readByte();
                ListTag list = new ListTag();
                for (int n = in.readInt(); n > 0; n--) list.add(payload(type, in));
                return list;
            }
            case 10: {
                CompoundTag tag = new CompoundTag();
                for (byte type; (type = in.readByte()) != 0; ) tag.m_128365_(in.readUTF(), payload(type, in));
                return tag;
            }
            // Reads only byte, int, long, string, list and compound; the game also reads short,
            // float, double and the array types.
            default: throw new IOException("Unsupported tag type " + id);
        }
    }
}
