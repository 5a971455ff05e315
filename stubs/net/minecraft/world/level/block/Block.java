// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    private BlockState defaultState = new BlockState(this, Map.of());

    /**
     * Properties are ignored; the game applies them to the block.
     */
    public Block(Properties properties) {
    }

    public final BlockState m_49966_() { return defaultState; }

    protected final void m_49959_(BlockState state) { defaultState = state; }
}
