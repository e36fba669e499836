// Stand-in for Minecraft's ServerPlayer: a player as the server holds it.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

/**
 * A player on the server.
 */
public class ServerPlayer extends Player {
}
