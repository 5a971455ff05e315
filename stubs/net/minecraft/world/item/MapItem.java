// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.item;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class MapItem extends Item {
    public MapItem(Properties properties) { super(properties); }

    /**
     * Ignores position, scale and both flags, storing blank map data; the game centres and scales
     * the map from them.
     */
    public static ItemStack m_42886_(Level level, int x, int z, byte scale, boolean tracking, boolean unlimited) {
        ItemStack stack = new ItemStack(Items.f_42676_);
        store(level, stack, new MapItemSavedData(false));
        return stack;
    }

    public static MapItemSavedData m_42853_(ItemStack stack, Level level) {
        return stack.m_41783_() != null && stack.m_41783_().m_128441_("map")
                ? level.m_7489_("map_" + stack.m_41783_().m_128451_("map")) : null;
    }

    public static void m_42897_(Level level, ItemStack stack) {
        MapItemSavedData data = m_42853_(stack, level);
        if (data == null) return;
        MapItemSavedData locked = new MapItemSavedData(true);
        System.arraycopy(data.f_77891_, 0, locked.f_77891_, 0, data.f_77891_.length);
        store(level, stack, locked);
    }

    private static void store(Level level, ItemStack stack, MapItemSavedData data) {
        int id = level.m_7354_();
        level.m_142325_("map_" + id, data);
        stack.m_41784_().m_128405_("map", id);
    }
}
