// Stand-in for KubeJS's KubePlayerEvent: an event about a player.
package dev.latvian.mods.kubejs.player;

import dev.latvian.mods.kubejs.event.KubeEvent;

import net.minecraft.world.entity.player.Player;

/**
 * An event posted to scripts about a player.
 */
public interface KubePlayerEvent extends KubeEvent {
    /** @return the player */
    Player getEntity();
}
