package com.nijiko.permissions;

import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Permissions plugin's handler.
 */
public class PermissionHandler {
	private final Map<String, List<String>> nodes;

	public PermissionHandler(Map<String, List<String>> nodes) {
		this.nodes = nodes;
	}

	/**
	 * True when the plugin's data grants the node to the player, by name.
	 */
	public boolean has(Player player, String node) {
		List<String> held = nodes.get(player.getName());
		return held != null && held.contains(node);
	}
}
