// Stand-in for Forge's RegisterGuiOverlaysEvent: the overlays, in order.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class RegisterGuiOverlaysEvent {
    public final List<IGuiOverlay> overlays = new ArrayList<>();
    /**
     * Anchor and id ignored; Forge orders overlays by them.
     */
    public void registerAbove(net.minecraft.resources.ResourceLocation other, String id, IGuiOverlay overlay) { overlays.add(overlay); }
    public void registerAboveAll(String id, IGuiOverlay overlay) { overlays.add(overlay); }
}
