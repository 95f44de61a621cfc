package com.nijikokun.bukkit.Permissions;

import com.nijiko.permissions.PermissionHandler;

import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Permissions plugin: its data maps player names to nodes.
 */
public class Permissions implements Plugin {
	private final PermissionHandler handler;

	public Permissions(Map<String, List<String>> nodes) {
		handler = new PermissionHandler(nodes);
	}

	public PermissionHandler getHandler() {
		return handler;
	}
}
