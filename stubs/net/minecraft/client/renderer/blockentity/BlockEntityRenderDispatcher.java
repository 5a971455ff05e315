// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers = new HashMap<>();
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
    private final EntityModelSet models;

    public BlockEntityRenderDispatcher(EntityModelSet models) { this.models = models; }

    public <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        providers.put(type, provider);
    }

    /**
     * Builds renderers lazily on first lookup, unlike Minecraft, which builds all of them on
     * resource reload.
     */
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
        return (BlockEntityRenderer<E>) renderers.computeIfAbsent(blockEntity.m_58903_(), type -> providers.containsKey(type)
                ? providers.get(type).m_173570_(new BlockEntityRendererProvider.Context(models)) : null);
    }
}
