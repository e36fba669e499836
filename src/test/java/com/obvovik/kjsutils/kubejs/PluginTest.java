/*
 * Checks that loadKubeJSPlugins, led by the kubejs.plugins.txt on the test classpath, binds
 * KJSutilsCommon for every script type and registers the KJSUtilsEvents group. It also checks that
 * client scripts get KJSutilsClient only while FancyMenu is declared loaded in ModList.
 */
package com.obvovik.kjsutils.kubejs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.obvovik.kjsutils.example.ExampleHost;
import com.obvovik.kjsutils.kubejs.event.KJSUtilsEvents;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.script.BindingRegistry;
import dev.latvian.mods.kubejs.script.ScriptType;

import java.util.Map;

import net.neoforged.fml.ModList;
import org.junit.jupiter.api.Test;

class PluginTest {
    @Test
    void thePluginsFileStartsThePluginWhichBindsPerScriptTypeAndRegistersTheEvents() throws Exception {
        Map<String, Object> common = Map.of("KJSutilsCommon", Wrapper.class);
        // ModList.get() always returns one shared instance, and setLoaded replaces whatever an
        // earlier test or the host declared.
        ModList.get().setLoaded("fancymenu");
        EventGroupRegistry events = new EventGroupRegistry();
        Map<ScriptType, BindingRegistry> bindings = ExampleHost.loadKubeJSPlugins(events);
        assertEquals(common, bindings.get(ScriptType.STARTUP).bindings());
        assertEquals(common, bindings.get(ScriptType.SERVER).bindings());
        assertEquals(Map.of("KJSutilsCommon", Wrapper.class, "KJSutilsClient", ClientWrapper.class),
                bindings.get(ScriptType.CLIENT).bindings());
        assertSame(KJSUtilsEvents.GROUP, events.groups().get("KJSUtilsEvents"));

        // Without FancyMenu, client scripts get the common wrapper alone.
        ModList.get().setLoaded();
        // A second load with an empty mod list and a fresh registry shows the client bindings
        // follow ModList at the time of loading.
        assertEquals(common, ExampleHost.loadKubeJSPlugins(new EventGroupRegistry()).get(ScriptType.CLIENT).bindings());
    }
}
