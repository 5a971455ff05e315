// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; }

    public boolean m_60713_(Block other) { return block == other; }

    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property);
        return (T) values.get(property);
    }

    /**
     * Adds a missing property and builds a new state each call; Minecraft throws instead and
     * returns shared state instances.
     */
    public <T> BlockState m_61124_(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
