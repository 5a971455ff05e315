// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Lacks the game's registry key and register helper.
 */
public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) { this.registry = registry; }

    public IForgeRegistry<?> getForgeRegistry() { return registry; }
}
