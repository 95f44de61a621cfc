package org.bukkit.entity;

import java.util.Collection;

/**
 * Stand-in for the server API's player: hasPermission() is SuperPerms, true
 * for the nodes that the server grants this player.
 */
public class Player {
	private final String name;
	private final Collection<String> nodes;

	public Player(String name, Collection<String> nodes) {
		this.name = name;
		this.nodes = nodes;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String node) {
		// Only listed nodes count here, unlike Bukkit, which can grant an unset node by its
		// default, such as to operators.
		return nodes.contains(node);
	}
}
