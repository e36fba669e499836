// Stand-in for NeoForge's @EventBusSubscriber: marks a class whose static listeners the loader registers.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose static {@code @SubscribeEvent} methods go on the game's event bus.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    /**
     * The mod that owns the class.
     *
     * @return the mod id
     */
    String modid();
}
