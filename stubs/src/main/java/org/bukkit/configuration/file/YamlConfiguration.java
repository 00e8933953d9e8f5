package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YamlConfiguration: reads and writes the values as YAML through snakeyaml. */
public class YamlConfiguration extends FileConfiguration {

	/** Empty when the file is missing. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try(Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Object data = new Yaml().load(r);
			if(data instanceof Map) cfg.root = keys((Map<?, ?>) data);
		}catch(IOException ex) {}
		return cfg;
	}

	/** Turns every key into a string, so a key written by hand as 0: is found under "0". */
	static Map<String, Object> keys(Map<?, ?> map) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for(Map.Entry<?, ?> e : map.entrySet()) {
			out.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? keys((Map<?, ?>) e.getValue()) : e.getValue());
		}
		return out;
	}

	public void save(File file) throws IOException {
		if(copyDefaults) {
			for(Map.Entry<String, Object> d : defaults.entrySet()) {
				if(get(d.getKey(), null) == null) set(d.getKey(), d.getValue());
			}
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer w = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, w);
		}
	}

}
