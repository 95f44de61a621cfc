package com.fenreto.uniperms;

import com.nijikokun.bukkit.Permissions.Permissions;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

/**
 * Does the server's part: enables UniPerms, asks its handler and disables it.
 * Arguments: FOLDER PLAYER NODE [PLAYER NODE]...
 */
public class Example {
	public static void main(String[] args) throws Exception {
		// players.yml maps "Permissions" to the Permissions plugin's data and "SuperPerms" to the
		// nodes the server grants each player. Without a "Permissions" key, that plugin is not
		// installed.
		Map<String, Map<String, List<String>>> players = new Yaml().load(new FileInputStream(new File(args[0], "players.yml")));
		UniPerms plugin = enable(new File(args[0], "UniPerms"), players.get("Permissions"));
		// After the folder, players and nodes come in pairs. A player with no node after it makes
		// args[i + 1] throw ArrayIndexOutOfBoundsException.
		for (int i = 1; i < args.length; i += 2) {
			// A player missing from "SuperPerms" is granted no server nodes.
			Player player = new Player(args[i], players.get("SuperPerms").getOrDefault(args[i], Collections.emptyList()));
			System.out.println(args[i] + " " + args[i + 1] + ": " + plugin.getHandler().has(player, args[i + 1]));
		}
		plugin.onDisable();
	}

	/**
	 * Enables UniPerms on a new server, with the Permissions plugin installed
	 * when its data is not null.
	 */
	static UniPerms enable(File dataFolder, Map<String, List<String>> permissions) {
		Server server = new Server();
		if (permissions != null) {
			// Installed before onEnable(), so it is already in the plugin manager when UniPerms
			// starts.
			server.getPluginManager().install("Permissions", new Permissions(permissions));
		}
		UniPerms plugin = new UniPerms();
		// initialize() must come first: until it runs, getServer() and getConfiguration() return
		// null.
		plugin.initialize(server, new PluginDescriptionFile(UniPerms.class.getResourceAsStream("/plugin.yml")), dataFolder);
		plugin.onEnable();
		return plugin;
	}
}
