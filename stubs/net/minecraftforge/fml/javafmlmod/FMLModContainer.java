// Stand-in for Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** The host's start, as FML does it: one @Mod class from a classes folder, loaded once. */
public final class FMLModContainer {
    private static boolean loaded;

    private FMLModContainer() {
    }

    /**
     * Constructs the @Mod class with its mod bus set, registers the @EventBusSubscriber classes
     * beside it, then posts the registry events (blocks first) and the client's setup events.
     */
    public static synchronized void load(Class<?> modClass) throws Exception {
        if (loaded) return;
        loaded = true;
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
        modClass.getConstructor().newInstance();
        String modId = modClass.getAnnotation(Mod.class).value();
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                Mod.EventBusSubscriber subscriber = Class.forName(name, false, modClass.getClassLoader())
                        .getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber == null || !subscriber.modid().equals(modId)
                        || !Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) continue;
                IEventBus bus = subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS;
                bus.register(Class.forName(name, true, modClass.getClassLoader()));
            }
        }
        // Only four registries get a RegisterEvent here; Forge posts one for every registry.
        for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
            modBus.post(new RegisterEvent(registry));
        }
        // Posts only these two client events; Forge's loader also posts common setup and other
        // lifecycle events on the mod bus.
        if (FMLEnvironment.dist.isClient()) {
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new FMLClientSetupEvent());
        }
    }
}
