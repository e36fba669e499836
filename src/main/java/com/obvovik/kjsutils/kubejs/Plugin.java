/*
 * Registers script bindings and events with KubeJS: the common wrapper is bound for every script
 * type, the client wrapper only for client scripts with FancyMenu loaded, and the KJSUtilsEvents
 * group is registered.
 */
package com.obvovik.kjsutils.kubejs;

import com.obvovik.kjsutils.kubejs.event.KJSUtilsEvents;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;
import dev.latvian.mods.kubejs.script.BindingRegistry;

import net.neoforged.fml.ModList;

public class Plugin implements KubeJSPlugin {
    @Override
    public void registerBindings(BindingRegistry bindings) {
        // ClientWrapper calls FancyMenu's VariableHandler, so it is bound only when that mod is
        // loaded.
        if (bindings.type().isClient()&& ModList.get().isLoaded("fancymenu")) {
            bindings.add("KJSutilsClient", ClientWrapper.class);
        }
        if (bindings.type().isServer()) {
        }
        if (bindings.type().isStartup()) {
        }
        bindings.add("KJSutilsCommon", Wrapper.class);
    }

    @Override
    public void registerEvents(EventGroupRegistry registry) {
        registry.register(KJSUtilsEvents.GROUP);
    }

}
