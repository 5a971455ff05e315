// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> byId = new HashMap<>();
    private final Map<V, ResourceLocation> ids = new HashMap<>();

    public void register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        ids.put(value, id);
    }

    /**
     * Unknown ids give null; Forge gives a defaulted registry's default.
     */
    public V getValue(ResourceLocation id) { return byId.get(id); }

    public ResourceLocation getKey(V value) { return ids.get(value); }
}
