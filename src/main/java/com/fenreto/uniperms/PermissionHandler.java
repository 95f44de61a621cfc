package com.fenreto.uniperms;

import com.nijikokun.bukkit.Permissions.Permissions;

import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Class that wraps any Permissions Handler in here.
 */
@SuppressWarnings("deprecation")
public class PermissionHandler {
	private byte defaultPermissionHandler;
	private com.nijiko.permissions.PermissionHandler permissionsPluginHandler;
	private boolean enablePermissions;
	private boolean enableSuperPerms;
	private UniPerms plugin;
	private static final Logger log = Logger.getLogger("Minecraft");

	/**
	 * Construct the object.
	 * 
	 * @param plugin
	 * @param defaultHandler
	 * @param enablePermissions
	 * @param enableSuperPerms
	 */
	public PermissionHandler(UniPerms plugin, byte defaultHandler, boolean enablePermissions, boolean enableSuperPerms) {
		this.plugin = plugin;
		this.defaultPermissionHandler = defaultHandler;
		this.enablePermissions = enablePermissions;
		this.enableSuperPerms = enableSuperPerms;

		// Look up the Permissions plugin's handler so it can be consulted in has()
		if (enablePermissions) {
			// The lookup is repeated here rather than reusing the one from onEnable, so the
			// handler reflects the plugin state at the moment this object is built.
			Plugin pPlugin = plugin.getServer().getPluginManager().getPlugin("Permissions");
			if (pPlugin != null) {
				this.permissionsPluginHandler = ((Permissions) pPlugin).getHandler();
			}
		}
	}

	/*
	 * Run through the list of possible permission methods, in order, to see
	 * if the player has the specified permission.
	 */
	public boolean has(Player player, String permission) {

		// A value of 0 checks SuperPerms first and then the Permissions plugin; any other value
		// reverses the order. Either way, both enabled sources are tried before the check gives
		// up.
		if (defaultPermissionHandler == 0) {
			
			if (enableSuperPerms && player.hasPermission(permission)) {
				return true;
			} else if (enablePermissions && permissionsPluginHandler != null && permissionsPluginHandler.has(player, permission)) {
				return true;
			}
			
		} else {
			
			// The handler is null when the Permissions plugin was not found at construction, so
			// the check skips it and falls through to SuperPerms.
			if (enablePermissions && permissionsPluginHandler != null && permissionsPluginHandler.has(player, permission)) {
				return true;
			} else if (enableSuperPerms && player.hasPermission(permission)) {
				return true;
			}
		}

		// Reached when every enabled source denies the permission or none is usable.
		return false;
	}
}
