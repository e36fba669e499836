// Stand-in for NeoForge's PlayerEvent and its PlayerChangedDimensionEvent, on the real event bus.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

/**
 * An event about a player.
 */
public abstract class PlayerEvent extends Event {
    private final Player player;

    protected PlayerEvent(Player player) {
        this.player = player;
    }

    /**
     * Gives the player.
     *
     * @return the player
     */
    public Player getEntity() {
        return player;
    }

    /**
     * Fired when a player has moved from one dimension to another.
     */
    public static class PlayerChangedDimensionEvent extends PlayerEvent {
        private final ResourceKey<Level> from;
        private final ResourceKey<Level> to;

        /**
         * @param player the player
         * @param from   the dimension left
         * @param to     the dimension entered
         */
        public PlayerChangedDimensionEvent(Player player, ResourceKey<Level> from, ResourceKey<Level> to) {
            super(player);
            this.from = from;
            this.to = to;
        }

        /**
         * @return the dimension left
         */
        public ResourceKey<Level> getFrom() {
            return from;
        }

        /**
         * @return the dimension entered
         */
        public ResourceKey<Level> getTo() {
            return to;
        }
    }
}
