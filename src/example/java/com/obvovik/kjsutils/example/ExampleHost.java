package com.obvovik.kjsutils.example;

import com.obvovik.kjsutils.kubejs.event.PlayerChangedDimension.PlayerChangedDimensionKubeEvent;
import com.obvovik.kjsutils.kubejs.event.bridge.PlayerChangedDimensionEventBridge;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.event.TargetedEventHandler;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;
import dev.latvian.mods.kubejs.script.BindingRegistry;
import dev.latvian.mods.kubejs.script.ScriptType;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Plays the host's part around the mod, in the working directory as the game directory: NeoForge
 * loads the mod, KubeJS loads its plugin, a server script listens, and the game moves a player.
 */
public class ExampleHost {
    /**
     * Does what KubeJS does at start: creates each plugin named in a kubejs.plugins.txt on the
     * classpath, lets it register its event groups, then its bindings for each script type.
     *
     * @param events the registry of event groups
     * @return the bindings of each script type
     * @throws IOException when a plugins file cannot be read
     * @throws ReflectiveOperationException when a plugin cannot be created
     */
    public static Map<ScriptType, BindingRegistry> loadKubeJSPlugins(EventGroupRegistry events)
            throws IOException, ReflectiveOperationException {
        Map<ScriptType, BindingRegistry> bindings = new TreeMap<>();
        for (ScriptType type : ScriptType.values()) {
            bindings.put(type, new BindingRegistry(type));
        }
        ClassLoader loader = ExampleHost.class.getClassLoader();
        Enumeration<URL> files = loader.getResources("kubejs.plugins.txt");
        while (files.hasMoreElements()) {
            try (InputStream in = files.nextElement().openStream()) {
                for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                    if (line.isBlank()) {
                        continue;
                    }
                    KubeJSPlugin plugin = (KubeJSPlugin) Class.forName(line.strip(), true, loader)
                            .getDeclaredConstructor().newInstance();
                    plugin.registerEvents(events);
                    bindings.values().forEach(plugin::registerBindings);
                }
            }
        }
        return bindings;
    }

    /**
     * Runs the example.
     *
     * @param args unused
     * @throws Exception when the host fails to start
     */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        // NeoForge: the loaded mods, and the mod's subscriber on the game's event bus.
        ModList.get().setLoaded("neoforge", "minecraft", "kjsutils", "kubejs", "fancymenu");
        IEventBus gameBus = BusBuilder.builder().build();
        gameBus.register(PlayerChangedDimensionEventBridge.class);

        // KubeJS: the plugins register their events and bindings.
        EventGroupRegistry events = new EventGroupRegistry();
        Map<ScriptType, BindingRegistry> bindings = loadKubeJSPlugins(events);
        bindings.forEach((type, registry) -> System.out.println(type + " bindings: " + registry.bindings()));
        System.out.println("event groups: " + events.groups().keySet());

        // A server script: it reads the game directory through KJSutilsCommon and listens for
        // players entering the Nether.
        Class<?> common = (Class<?>) bindings.get(ScriptType.SERVER).bindings().get("KJSutilsCommon");
        System.out.println("KJSutilsCommon.getGamePath(): " + common.getMethod("getGamePath").invoke(null));
        var entered = (TargetedEventHandler<ResourceKey<Level>>) events.groups().get("KJSUtilsEvents")
                .handlers().get("playerEnteredDimension");
        entered.listen(Level.NETHER, event -> {
            PlayerChangedDimensionKubeEvent changed = (PlayerChangedDimensionKubeEvent) event;
            System.out.println("playerEnteredDimension: from " + changed.getFrom() + " to " + changed.getTo());
        });

        // The game: a server player goes from the overworld to the Nether.
        gameBus.post(new PlayerEvent.PlayerChangedDimensionEvent(new ServerPlayer(), Level.OVERWORLD, Level.NETHER));
    }
}
