package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Bukkit's FileConfiguration: values in nested maps reached by dotted paths such as
 * "items.0.id", and defaults by path, which a get falls back on.
 */
public abstract class FileConfiguration {

	public Map<String, Object> root = new LinkedHashMap<String, Object>();
	public Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	public boolean copyDefaults;

	public abstract void save(File file) throws IOException;

	public Options options() {
		return new Options();
	}

	public class Options {
		/** When set, save writes each default whose path holds no value. */
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public Object get(String path, Object def) {
		Object o = root;
		for(String key : path.split("\\.")) {
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		}
		return o == null ? def : o;
	}

	/**
	 * Setting null stores a null entry here, where Bukkit removes the path; get then returns its
	 * default either way.
	 */
	public void set(String path, Object value) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++) {
			Object next = map.get(keys[i]);
			if(!(next instanceof Map)) map.put(keys[i], next = new LinkedHashMap<String, Object>());
			map = (Map<String, Object>) next;
		}
		map.put(keys[keys.length - 1], value);
	}

	public String getString(String path) {
		Object def = defaults.get(path);
		return getString(path, def == null ? null : def.toString());
	}

	public String getString(String path, String def) {
		Object o = get(path, def);
		return o == null ? null : o.toString();
	}

	public int getInt(String path, int def) {
		Object o = get(path, def);
		return o instanceof Number ? ((Number) o).intValue() : def;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path, defaults.get(path)));
	}

}
