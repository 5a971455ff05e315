package com.example.examplemod.client.api;

import com.example.examplemod.api.PaintTargetType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/**
 * Registry of per-target {@link PaintScreenExtension} factories.
 */
public final class PaintScreenExtensions {

    /**
     * A concurrent map, so registration and lookup need no outside locking.
     */
    private static final Map<ResourceLocation, Supplier<PaintScreenExtension>> FACTORIES =
            new ConcurrentHashMap<>();

    private PaintScreenExtensions() {
    }

    public static void register(ResourceLocation targetId, Supplier<PaintScreenExtension> factory) {
        // Re-registering the same factory is allowed; only a different factory conflicts.
        Supplier<PaintScreenExtension> previous = FACTORIES.putIfAbsent(targetId, factory);
        // This compares identity: a second lambda or supplier instance for the same id is a
        // conflict even if it behaves the same.
        if (previous != null && previous != factory) {
            throw new IllegalStateException("PaintCraft: duplicate screen extension for " + targetId);
        }
    }

    /** Fresh extension instance for {@code target}, or null when it has none. */
    public static @Nullable PaintScreenExtension create(@Nullable PaintTargetType target) {
        // A null target gets null, the same answer as a target with no registered factory.
        if (target == null) {
            return null;
        }
        Supplier<PaintScreenExtension> factory = FACTORIES.get(target.id());
        // The factory is called on every create, so any sharing between screens depends on the
        // supplier.
        return factory != null ? factory.get() : null;
    }
}
