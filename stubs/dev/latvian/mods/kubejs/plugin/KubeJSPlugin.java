// Stand-in for KubeJS's KubeJSPlugin: what KubeJS calls on each plugin named in kubejs.plugins.txt.
package dev.latvian.mods.kubejs.plugin;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.script.BindingRegistry;

/**
 * A KubeJS plugin.
 */
public interface KubeJSPlugin {
    /**
     * Called once for each script type, to bind names for its scripts.
     *
     * @param bindings the bindings of one script type
     */
    void registerBindings(BindingRegistry bindings);

    /**
     * Called once, to register event groups.
     *
     * @param registry the event groups
     */
    void registerEvents(EventGroupRegistry registry);
}
