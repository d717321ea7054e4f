// Stand-in of Minecraft 1.20.1 (not the game): an NBT compound (named tags).
package net.minecraft.nbt;

import java.util.*;
import java.io.DataOutput;
import java.io.IOException;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    /**
     * Keeps insertion order for keys, SNBT and binary output; the game's compound uses a HashMap
     * with no set order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }
    public void m_128405_(String key, int value) { tags.put(key, new IntTag(value)); }
    public void m_128356_(String key, long value) { tags.put(key, new LongTag(value)); }
    public void m_128379_(String key, boolean value) { tags.put(key, new ByteTag((byte) (value ? 1 : 0))); }
    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }

    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }
    public int m_128451_(String key) { return (int) number(key); }
    public long m_128454_(String key) { return number(key); }
    /**
     * Tests the whole number, so an int 256 reads true; the game narrows to a byte first and gets
     * false.
     */
    public boolean m_128471_(String key) { return number(key) != 0; }

    /** A new empty tag (not stored) when absent. */
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** A new empty list (not stored) when absent or of another element type. */
    public ListTag m_128437_(String key, int elementType) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == elementType) ? l : new ListTag();
    }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** Type 99 means any number. */
    public boolean m_128425_(String key, int type) {
        Tag t = tags.get(key);
        return t != null && (t.getId() == type || type == 99 && t.getId() >= 1 && t.getId() <= 6);
    }

    public Tag m_128423_(String key) { return tags.get(key); }
    public Set<String> m_128431_() { return tags.keySet(); }

    /** Copies other's entries in; compounds present on both sides are merged recursively. */
    public CompoundTag m_128391_(CompoundTag other) {
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine) mine.m_128391_(c);
            else tags.put(k, v.m_6426_());
        });
        return this;
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    public byte getId() { return 10; }

    public String m_7916_() {
        return tags.entrySet().stream().map(e -> e.getKey() + ":" + snbt(e.getValue())).collect(Collectors.joining(",", "{", "}"));
    }

    /**
     * Quotes without escaping; the game's SNBT escapes quotes and backslashes.
     */
    static String snbt(Tag t) { return t instanceof StringTag s ? '"' + s.value() + '"' : t.m_7916_(); }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    private long number(String key) {
        Tag t = tags.get(key);
        return t instanceof IntTag i ? i.value() : t instanceof LongTag l ? l.value() : t instanceof ByteTag b ? b.value() : 0;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }
    @Override public int hashCode() { return tags.hashCode(); }
}
