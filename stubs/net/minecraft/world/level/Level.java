// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class Level {
    public final boolean f_46443_;
    /** Stacks dropped into the world, in order (the stand-in keeps no item entities). */
    public final List<ItemStack> dropped = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<String, MapItemSavedData> maps = new HashMap<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Always stores, calls the old block's m_6810_ and returns true, even for an unchanged state,
     * where the game returns false.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        states.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock block && m_7702_(pos) == null) {
            BlockEntity be = block.m_142194_(pos, state);
            if (be != null) m_151523_(be);
        }
        return true;
    }

    /**
     * The drop flag is ignored; the game drops the block's loot when it is true.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    public void m_151523_(BlockEntity be) {
        be.m_142339_(this);
        blockEntities.put(be.m_58899_(), be);
        be.onLoad();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    public MapItemSavedData m_7489_(String id) { return maps.get(id); }

    public void m_142325_(String id, MapItemSavedData data) { maps.put(id, data); }

    public int m_7354_() { return maps.size(); }
}
