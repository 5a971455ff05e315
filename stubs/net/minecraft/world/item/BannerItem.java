// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BannerItem extends BlockItem {
    private final Block wallBlock;

    public BannerItem(Block block, Block wallBlock, Properties properties) {
        super(block, properties);
        this.wallBlock = wallBlock;
    }

    @Override
    protected BlockState m_5965_(BlockPlaceContext context) {
        Direction face = context.m_43719_();
        // Chooses by clicked face only, standing rotation 0; the game checks look direction and
        // support.
        return face == Direction.UP || face == Direction.DOWN ? super.m_5965_(context)
                : wallBlock.m_49966_().m_61124_(WallBannerBlock.f_57916_, face);
    }
}
