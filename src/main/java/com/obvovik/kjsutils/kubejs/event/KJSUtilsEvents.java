/*
 * Registers a KubeJS event group exposing two server-side script events, fired when a player
 * enters or leaves a dimension. Both events share one payload class and one target type, so
 * scripts can subscribe either to all dimension changes or only to a chosen dimension key.
 */
package com.obvovik.kjsutils.kubejs.event;

import com.obvovik.kjsutils.kubejs.event.PlayerChangedDimension.PlayerChangedDimensionKubeEvent;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventTargetType;
import dev.latvian.mods.kubejs.event.TargetedEventHandler;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class KJSUtilsEvents {
    public static final EventGroup GROUP = EventGroup.of("KJSUtilsEvents");
    /**
     * Targets are dimension registry keys, so a script can listen only for a dimension such as
     * minecraft:the_nether.
     */
    public static final EventTargetType<ResourceKey<Level>> DIMENSION_TARGET = EventTargetType.registryKey(Registries.DIMENSION,Level.class);
    public static final TargetedEventHandler<ResourceKey<Level>> PLAYER_ENTERED_DIMENSION = GROUP.server("playerEnteredDimension", () -> PlayerChangedDimensionKubeEvent.class).supportsTarget(DIMENSION_TARGET);
    /**
     * The bridge posts this one with the origin dimension as target, while the entered event uses
     * the destination.
     */
    public static final TargetedEventHandler<ResourceKey<Level>> PLAYER_LEFT_DIMENSION = GROUP.server("playerLeftDimension", () -> PlayerChangedDimensionKubeEvent.class).supportsTarget(DIMENSION_TARGET);
}
