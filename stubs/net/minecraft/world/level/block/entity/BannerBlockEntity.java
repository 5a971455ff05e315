// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no base colour or patterns, unlike the game's banner entity.
 */
public class BannerBlockEntity extends BlockEntity {
    public BannerBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58935_, pos, state); }
}
