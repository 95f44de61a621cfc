package org.bukkit.plugin;

/**
 * Stand-in for the server API's plugin type.
 */
public interface Plugin {
}
