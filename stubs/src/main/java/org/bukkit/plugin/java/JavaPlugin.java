// Stand-in for the Bukkit API, and how a server creates a plug-in from its plugin.yml.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private Logger logger;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Creates the main class that plugin.yml names, with a command for each one that it declares. */
    public static JavaPlugin load(Server server, ClassLoader loader) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.logger = Logger.getLogger((String) description.get("name"));
        // Unlike Bukkit, a plugin.yml without commands throws NullPointerException here.
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) name, new PluginCommand());
        }
        return plugin;
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
