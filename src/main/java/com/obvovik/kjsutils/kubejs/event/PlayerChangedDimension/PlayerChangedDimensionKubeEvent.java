/*
 * Immutable payload for both dimension events, holding the server player plus the origin and
 * destination dimension keys, all fixed at construction.
 */
package com.obvovik.kjsutils.kubejs.event.PlayerChangedDimension;

import dev.latvian.mods.kubejs.player.KubePlayerEvent;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public final class PlayerChangedDimensionKubeEvent implements KubePlayerEvent {
    private final ServerPlayer player;
    private final ResourceKey<Level> from;
    private final ResourceKey<Level> to;

    public PlayerChangedDimensionKubeEvent(ServerPlayer player, ResourceKey<Level> from, ResourceKey<Level> to) {
        this.player = player;
        this.from = from;
        this.to = to;
    }

    /**
     * Implementing getEntity satisfies KubePlayerEvent, giving scripts access to the moving
     * player.
     */
    @Override
    public ServerPlayer getEntity() {
        return player;
    }
    
    /**
     * Same value on both events, so a leave handler can read where the player went.
     */
    public ResourceKey<Level> getFrom() {
        return from;
    }

    public ResourceKey<Level> getTo() {
        return to;
    }
}
