// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class BannerBlock extends BaseEntityBlock {
    public static final Property<Integer> f_49007_ = new Property<>("rotation");

    /**
     * Takes no dye colour; the game's constructor takes one before the properties.
     */
    public BannerBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_49007_, 0));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new BannerBlockEntity(pos, state); }
}
