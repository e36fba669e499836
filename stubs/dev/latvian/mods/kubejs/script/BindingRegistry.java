// Stand-in for KubeJS's BindingRegistry: keeps the names bound for the scripts of one type.
package dev.latvian.mods.kubejs.script;

import java.util.Map;
import java.util.TreeMap;

/**
 * The global names that scripts of one type see.
 */
public class BindingRegistry {
    private final ScriptType type;
    private final Map<String, Object> bindings = new TreeMap<>();

    /**
     * @param type the script type whose bindings these are
     */
    public BindingRegistry(ScriptType type) {
        this.type = type;
    }

    /** @return the script type */
    public ScriptType type() {
        return type;
    }

    /**
     * Binds a name.
     *
     * @param name  the name that scripts use
     * @param value the object or class bound to it
     */
    public void add(String name, Object value) {
        bindings.put(name, value);
    }

    /** @return the bound names and what they stand for */
    public Map<String, Object> bindings() {
        return bindings;
    }
}
