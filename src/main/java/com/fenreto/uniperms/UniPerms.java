/*
 * Loads the plugin's configuration when enabled, decides which permission interfaces are active
 * and which is consulted first, then builds the PermissionHandler that callers get through
 * getHandler. The configuration is kept in a static field so onDisable can save it; getHandler
 * returns null until onEnable has run.
 */
package com.fenreto.uniperms;

import com.nijikokun.bukkit.Permissions.Permissions;

import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

/**
 * Main class for this plugin
 * 
 */
@SuppressWarnings("deprecation")
public class UniPerms extends JavaPlugin {
	protected static Configuration config;

	static final Logger log = Logger.getLogger("Minecraft");

	private PermissionHandler handler;
	
	/**
	 * Called when the plugin is disabled.
	 */
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();

		// Relies on config having been set and loaded by onEnable.
		config.save();

		log.info("[UniPerms] version [" + pdfFile.getVersion() + "] disabled.");
	}

	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();

		config = this.getConfiguration();
		config.load();
		
		// Both interfaces default to enabled when their keys are absent.
		boolean enablePermissions = config.getBoolean("interfaces.Permissions", true);
		boolean enableSuperPerms = config.getBoolean("interfaces.SuperPerms", true);

		// At least one interface must be enabled; fall back to SuperPerms
		if (!enablePermissions && !enableSuperPerms) {
			log.warning("[UniPerms] Both Permissions and SuperPerms are disabled - enabling SuperPerms only.");
			enableSuperPerms = true;
		}
		
		com.nijiko.permissions.PermissionHandler pHandler = null;
		if (enablePermissions) {
		
			Plugin pPlugin = getServer().getPluginManager().getPlugin("Permissions");

			if (pPlugin == null) {
				log.info("[UniPerms] Permissions plugin not found.");
			} else {
				pHandler = ((Permissions) pPlugin).getHandler();
			}
		}
		
		// Example: Permissions=true, SuperPerms=false, and no Permissions plugin leaves pHandler
		// null, so SuperPerms is forced on and has() still has a source.
		if (pHandler == null && !enableSuperPerms) {
			log.warning("[UniPerms] Permissions plugin not found and SuperPerms was not enabled!");
			log.warning("[UniPerms] Falling back to SuperPerms.");
			enableSuperPerms = true;
		}
		
		String defaultPermsValue = config.getString("interfaces.default", "SuperPerms");
		byte defaultPermissionHandler = 0;
		// The default is 1 only when the setting says Permissions (any case) and that plugin was
		// found; any other text gives 0, which has() treats as SuperPerms first.
		if (defaultPermsValue.equalsIgnoreCase("Permissions") && enablePermissions && pHandler != null) {
			log.info("[UniPerms] Using Permissions as default permission handler.");
			defaultPermissionHandler = 1;
		} else {
			log.info("[UniPerms] Using SuperPerms as default permission handler.");
			defaultPermissionHandler = 0;
		}

		// PermissionHandler looks up the Permissions plugin again itself; pHandler here only
		// drives the fallbacks above.
		handler = new PermissionHandler(this, defaultPermissionHandler, enablePermissions, enableSuperPerms);

		log.info("[UniPerms] version [" + pdfFile.getVersion() + "] enabled.");

	}
	
	public PermissionHandler getHandler() {
		return handler;
	}
}
