/*
 * initialize takes only the server, description and data folder here, while the server API's
 * version takes more arguments.
 */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.util.config.Configuration;

/**
 * Stand-in for the server API's base class of plugins.
 */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private Configuration configuration;

	/**
	 * Called by the server before onEnable().
	 */
	public void initialize(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.configuration = new Configuration(new File(dataFolder, "config.yml"));
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Configuration getConfiguration() {
		return configuration;
	}
}
