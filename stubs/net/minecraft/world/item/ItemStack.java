// Stand-in of Minecraft 1.20.1 (not the game): a count of an item with its NBT tag.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void m_41764_(int count) {
        if (this != f_41583_) this.count = count;
    }

    public void m_41774_(int amount) { m_41764_(count - amount); }

    /** Takes up to amount off into a new stack. */
    public ItemStack split(int amount) {
        int n = Math.min(amount, m_41613_());
        ItemStack taken = m_41777_();
        taken.m_41764_(n);
        m_41774_(n);
        return n == 0 ? f_41583_ : taken;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public boolean m_204117_(TagKey<Item> key) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        return id != null && key.contains(id);
    }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null && this != f_41583_) tag = new CompoundTag();
        return tag == null ? new CompoundTag() : tag;
    }

    public void m_41751_(CompoundTag tag) {
        if (this != f_41583_) this.tag = tag;
    }

    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null;
    }

    /** Crafting statistics are not kept in this host. */
    public void m_41678_(Level level, Player player, int amount) { }

    /** A stack read from NBT: id, Count and tag, which the item checks. */
    public static ItemStack m_41712_(CompoundTag nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.bySeparator(nbt.m_128461_("id"), ':'));
        if (item == null) return f_41583_;
        // Reads Count as an int; the game reads it as a byte.
        ItemStack stack = new ItemStack(item, nbt.m_128451_("Count"));
        if (nbt.m_128425_("tag", 10)) {
            stack.tag = nbt.m_128469_("tag");
            item.m_142312_(stack.tag);
        }
        return stack;
    }

    public boolean m_246617_(FeatureFlagSet enabled) { return enabled.containsAll(m_41720_().m_245183_()); }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    /**
     * Appends the tag when there is one; the game's stack shows only the count and the item.
     */
    @Override
    public String toString() { return m_41613_() + " " + m_41720_() + (tag == null ? "" : " " + tag); }
}
