// Stand-in for KubeJS's ScriptType: the three kinds of scripts.
package dev.latvian.mods.kubejs.script;

/**
 * The kind of a script.
 */
public enum ScriptType {
    STARTUP, SERVER, CLIENT;

    /** @return whether this is the startup type */
    public boolean isStartup() {
        return this == STARTUP;
    }

    /** @return whether this is the server type */
    public boolean isServer() {
        return this == SERVER;
    }

    /** @return whether this is the client type */
    public boolean isClient() {
        return this == CLIENT;
    }
}
