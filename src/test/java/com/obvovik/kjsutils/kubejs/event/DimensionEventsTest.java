/*
 * Tests that PlayerChangedDimensionEventBridge, registered on a fresh bus, turns a server player's
 * dimension change into a PlayerChangedDimensionKubeEvent posted to the left handler for the old
 * dimension and the entered handler for the new one. Listeners on other dimensions get nothing,
 * and a plain Player is not forwarded.
 */
package com.obvovik.kjsutils.kubejs.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.obvovik.kjsutils.kubejs.event.PlayerChangedDimension.PlayerChangedDimensionKubeEvent;
import com.obvovik.kjsutils.kubejs.event.bridge.PlayerChangedDimensionEventBridge;

import dev.latvian.mods.kubejs.event.KubeEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent;
import org.junit.jupiter.api.Test;

class DimensionEventsTest {
    @Test
    void aServerPlayersMoveReachesTheHandlersOfItsTwoDimensionsOnly() {
        IEventBus bus = BusBuilder.builder().build();
        bus.register(PlayerChangedDimensionEventBridge.class);
        List<KubeEvent> entered = new ArrayList<>();
        List<KubeEvent> left = new ArrayList<>();
        List<KubeEvent> elsewhere = new ArrayList<>();
        KJSUtilsEvents.PLAYER_ENTERED_DIMENSION.listen(Level.NETHER, entered::add);
        KJSUtilsEvents.PLAYER_LEFT_DIMENSION.listen(Level.OVERWORLD, left::add);
        // These two listeners target dimensions the move does not touch, so elsewhere must stay
        // empty.
        KJSUtilsEvents.PLAYER_ENTERED_DIMENSION.listen(Level.OVERWORLD, elsewhere::add);
        KJSUtilsEvents.PLAYER_LEFT_DIMENSION.listen(Level.END, elsewhere::add);

        ServerPlayer player = new ServerPlayer();
        bus.post(new PlayerChangedDimensionEvent(player, Level.OVERWORLD, Level.NETHER));
        // A player that is not a server player is not forwarded.
        bus.post(new PlayerChangedDimensionEvent(new Player(), Level.OVERWORLD, Level.NETHER));

        // Entered must hold exactly one event, equal to the one left received, so one move reaches
        // both handlers once.
        assertEquals(List.of(left.get(0)), entered);
        assertEquals(1, left.size());
        assertEquals(List.of(), elsewhere);
        PlayerChangedDimensionKubeEvent event = (PlayerChangedDimensionKubeEvent) entered.get(0);
        // The event must carry the posted player, with getFrom and getTo in the order of the bus
        // event's arguments.
        assertSame(player, event.getEntity());
        assertEquals(Level.OVERWORLD, event.getFrom());
        assertEquals(Level.NETHER, event.getTo());
    }
}
