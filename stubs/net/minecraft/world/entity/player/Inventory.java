// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[9];
    public int f_35977_;
    /**
     * Plain-Item stacks; Minecraft uses EMPTY.
     */
    public Inventory() { java.util.Arrays.setAll(items, i -> new ItemStack(new net.minecraft.world.item.Item())); }
}
