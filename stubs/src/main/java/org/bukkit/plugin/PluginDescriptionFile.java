package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server API's plugin description: read from a plugin.yml.
 */
public class PluginDescriptionFile {
	private final String version;

	public PluginDescriptionFile(InputStream pluginYml) {
		Map<String, Object> map = new Yaml().load(pluginYml);
		// A missing version gives "null" here, unlike Bukkit, which throws
		// InvalidDescriptionException.
		version = String.valueOf(map.get("version"));
	}

	public String getVersion() {
		return version;
	}
}
