// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.client.event;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/** The stand-in has no item frames, so nothing posts this. */
public class RenderItemInFrameEvent extends Event {
    private final ItemStack stack;

    public RenderItemInFrameEvent(ItemStack stack) { this.stack = stack; }

    public ItemStack getItemStack() { return stack; }
}
