// Stand-in for Minecraft's LocalPlayer, with what TaCZ mixes in.
package net.minecraft.client.player;

import com.tacz.guns.api.entity.*;
import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer extends net.minecraft.world.entity.LivingEntity implements IGunOperator {
    private final Inventory inventory = new Inventory();
    private final ReloadState reload = new ReloadState();
    public boolean spectator;
    public net.minecraft.world.item.ItemStack m_21205_() { return inventory.items[inventory.f_35977_]; }
    public Inventory m_150109_() { return inventory; }
    public boolean m_5833_() { return spectator; }
    public ReloadState getSynReloadState() { return reload; }
}
