package com.obvovik.kjsutils;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's main class, which NeoForge loads by the mod id.
 */
@Mod("kjsutils")
public class KJSutils {
    /**
     * The logger for every part of the mod.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("kjsutils");
}
