// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    private final Item item;
    private CompoundTag tag;
    /**
     * No count is kept, unlike Minecraft's stacks.
     */
    public ItemStack(Item item) { this.item = item; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public Item m_41720_() { return item; }
}
