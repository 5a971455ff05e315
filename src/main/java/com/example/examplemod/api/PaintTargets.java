package com.example.examplemod.api;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/** Registry and lookup for {@link PaintTargetType} implementations. */
public final class PaintTargets {

    /**
     * MAP is both the built-in target and the fallback for unknown, empty or unparsable ids.
     */
    public static final PaintTargetType MAP = new MapPaintTarget();

    /**
     * Must stay above the static block, since static initialisers run in text order. Otherwise
     * register(MAP) would find TYPES still null.
     */
    private static final Map<ResourceLocation, PaintTargetType> TYPES = new ConcurrentHashMap<>();

    static { register(MAP); }

    private PaintTargets() {}

    /**
     * Register a paint target type.
     *
     * @throws IllegalStateException if the id is already registered to a different type
     */
    public static void register(PaintTargetType type) {
        // Registering the same instance twice is a no-op; only a different object under an
        // existing id throws.
        PaintTargetType previous = TYPES.putIfAbsent(type.id(), type);
        if (previous != null && previous != type) {
            throw new IllegalStateException("PaintCraft: duplicate paint target " + type.id());
        }
    }

    /** Returns all registered target types. */
    public static Collection<PaintTargetType> all() {
        return Collections.unmodifiableCollection(TYPES.values());
    }

    /** Looks up a type by its id string. Falls back to MAP if not found. */
    public static PaintTargetType byId(@Nullable String id) {
        if (id == null || id.isEmpty()) return MAP;
        // Strings that cannot be parsed give null here and fall back to MAP, as do ids no target
        // registered.
        ResourceLocation loc = ResourceLocation.m_135820_(id);
        if (loc == null) return MAP;
        return TYPES.getOrDefault(loc, MAP);
    }

    /** Returns the first registered type that matches the given input stack, or null. */
    @Nullable
    public static PaintTargetType forInput(ItemStack stack) {
        if (stack.m_41619_()) return null;
        // Iteration follows the map's hash order, not registration order. When several targets
        // match one stack, which one wins is not fixed.
        for (PaintTargetType type : TYPES.values()) {
            if (type.matches(stack)) return type;
        }
        return null;
    }
}
