// Stand-in of Minecraft 1.20.1 (not the game): a network buffer over a growable byte array.
package net.minecraft.network;

import java.io.*;
import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Writes append at the end; reads consume from the front of what was written. */
public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writeAt, readAt;

    private final DataOutputStream out = new DataOutputStream(new OutputStream() {
        @Override public void write(int b) {
            if (writeAt == data.length) data = Arrays.copyOf(data, data.length * 2);
            data[writeAt++] = (byte) b;
        }
    });
    private final DataInputStream in = new DataInputStream(new InputStream() {
        @Override public int read() { return readAt < writeAt ? data[readAt++] & 0xFF : -1; }
    });

    private interface Io<T> { T get() throws IOException; }

    private static <T> T io(Io<T> action) {
        try {
            return action.get();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FriendlyByteBuf writeInt(int value) { return io(() -> { out.writeInt(value); return this; }); }
    public int readInt() { return io(in::readInt); }

    /**
     * Writes DataOutput's two-byte length and modified UTF-8; the game writes a VarInt length and
     * standard UTF-8, and caps text at 32767 characters.
     */
    public FriendlyByteBuf m_130070_(String text) { return io(() -> { out.writeUTF(text); return this; }); }
    public String m_130277_() { return io(in::readUTF); }

    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); }
    public ResourceLocation m_130281_() { return ResourceLocation.bySeparator(m_130277_(), ':'); }

    /** Empty flag, then item id, count, and the tag (flag + binary NBT). */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        return io(() -> {
            out.writeBoolean(!stack.m_41619_());
            if (!stack.m_41619_()) {
                m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
                // The count is a four-byte int here; the game writes it as one byte, with a
                // numeric item id.
                out.writeInt(stack.m_41613_());
                CompoundTag tag = stack.m_41783_();
                out.writeBoolean(tag != null);
                if (tag != null) NbtIo.write(tag, out);
            }
            return this;
        });
    }

    public ItemStack m_130267_() {
        return io(() -> {
            if (!in.readBoolean()) return ItemStack.f_41583_;
            ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(m_130281_()), in.readInt());
            if (in.readBoolean()) stack.m_41751_(NbtIo.read(in));
            return stack;
        });
    }
}
