package org.bukkit;

import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for the server API's server: holds the installed plugins.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
