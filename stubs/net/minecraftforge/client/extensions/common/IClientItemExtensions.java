// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    /** The extensions that the stack's item gave when it was built, as the game's item renderer looks them up. */
    static IClientItemExtensions of(ItemStack stack) {
        return stack.m_41720_().getRenderPropertiesInternal() instanceof IClientItemExtensions e ? e : DEFAULT;
    }

    /** The stand-in has no built-in item renderer of its own. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
