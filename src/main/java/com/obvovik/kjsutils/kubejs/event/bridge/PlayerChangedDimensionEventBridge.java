/*
 * Subscribes to NeoForge player dimension changes and forwards each server-side change to KubeJS
 * scripts. One payload is built per change and posted first to the entered event, keyed by
 * destination, then to the left event, keyed by origin.
 */
package com.obvovik.kjsutils.kubejs.event.bridge;

import com.obvovik.kjsutils.kubejs.event.KJSUtilsEvents;
import com.obvovik.kjsutils.kubejs.event.PlayerChangedDimension.PlayerChangedDimensionKubeEvent;

import dev.latvian.mods.kubejs.script.ScriptType;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "kjsutils")
public final class PlayerChangedDimensionEventBridge {

    @SubscribeEvent
    public static void playerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Players that are not ServerPlayer instances are skipped, so scripts only ever see
        // server-side changes.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        ResourceKey<Level> from = event.getFrom();
        ResourceKey<Level> to = event.getTo();
        // One instance is shared by both posts, so changes a script makes to it are visible to the
        // second post.
        PlayerChangedDimensionKubeEvent kubeEvent = new PlayerChangedDimensionKubeEvent(player,from,to);

        // The listener check avoids posting when no script targets that dimension; going from
        // nether to overworld posts entered under overworld, then left under nether.
        if (KJSUtilsEvents.PLAYER_ENTERED_DIMENSION.hasListeners(to)){
            KJSUtilsEvents.PLAYER_ENTERED_DIMENSION.post(ScriptType.SERVER,to,kubeEvent);
        }
        if (KJSUtilsEvents.PLAYER_LEFT_DIMENSION.hasListeners(from)){
            KJSUtilsEvents.PLAYER_LEFT_DIMENSION.post(ScriptType.SERVER,from,kubeEvent);
        }
    }
}
