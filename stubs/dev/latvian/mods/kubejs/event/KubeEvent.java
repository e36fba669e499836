// Stand-in for KubeJS's KubeEvent: an event that scripts receive.
package dev.latvian.mods.kubejs.event;

/**
 * An event posted to scripts.
 */
public interface KubeEvent {
}
