package org.bukkit.util.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server API's YAML configuration file. A setting read and
 * missing takes its default, so save() writes every setting read.
 */
public class Configuration {
	private final File file;
	private Map<String, Object> root = new LinkedHashMap<>();

	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		if (file.exists()) {
			try (FileReader in = new FileReader(file)) {
				Map<String, Object> map = new Yaml().load(in);
				if (map != null) {
					root = map;
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void save() {
		file.getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(file)) {
			new Yaml().dump(root, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path, def);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public String getString(String path, String def) {
		return String.valueOf(get(path, def));
	}

	/**
	 * Follows a dotted path into nested maps.
	 */
	@SuppressWarnings("unchecked")
	private Object get(String path, Object def) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		}
		return map.computeIfAbsent(keys[keys.length - 1], k -> def);
	}
}
