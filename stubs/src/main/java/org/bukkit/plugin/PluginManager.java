package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the server API's plugin manager: the installed plugins by name.
 */
public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<>();

	/**
	 * Returns the installed plugin of that name, or null.
	 */
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void install(String name, Plugin plugin) {
		plugins.put(name, plugin);
	}
}
