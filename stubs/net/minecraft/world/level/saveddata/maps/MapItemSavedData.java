// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.level.saveddata.maps;

public class MapItemSavedData {
    public final byte[] f_77891_ = new byte[128 * 128];
    public final boolean f_77892_;

    public MapItemSavedData(boolean locked) { f_77892_ = locked; }

    /**
     * Unlike Minecraft, marks nothing dirty for resending.
     */
    public void m_164803_(int x, int z, byte color) { f_77891_[x + z * 128] = color; }
}
