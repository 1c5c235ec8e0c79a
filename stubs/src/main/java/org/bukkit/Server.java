// Stand-in for a Bukkit server: loads the plug-in in plugins/ and enables it, runs typed commands, makes a named
// player break or place a block ("break Steve", "place Alex"), and disables the plug-in on "stop" or the end of input.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final Map<String, Player> players = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final JavaPlugin plugin;

    /** Makes plugins/ if it is missing, loads the plug-in from the jars there or else from parent, and enables it. */
    public Server(ClassLoader parent) throws Exception {
        File folder = new File("plugins");
        folder.mkdirs();
        List<URL> jars = new ArrayList<>();
        for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
            jars.add(jar.toURI().toURL());
        }
        plugin = JavaPlugin.load(this, new URLClassLoader(jars.toArray(new URL[0]), parent));
        plugin.onEnable();
    }

    /**
     * Only break or place lines in main add to this, so it stays empty under tests, unlike
     * Bukkit's list of online players.
     */
    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Runs the command line for sender; returns what its executor returns, false for an unknown command. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" +");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void shutdown() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(Server.class.getClassLoader());
        Scanner input = new Scanner(System.in);
        String line;
        while (input.hasNextLine() && !(line = input.nextLine().trim()).equals("stop")) {
            String[] words = line.split(" +");
            if (words.length == 2 && (words[0].equals("break") || words[0].equals("place"))) {
                Player player = server.players.computeIfAbsent(words[1], Player::new);
                boolean breaking = words[0].equals("break");
                BlockEvent event = breaking ? new BlockBreakEvent(player) : new BlockPlaceEvent(player);
                server.pluginManager.callEvent(event);
                System.out.println(event.isCancelled() ? words[0] + " cancelled" : "block " + (breaking ? "broken" : "placed"));
            } else if (!line.isEmpty()) {
                server.dispatchCommand(System.out::println, line);
            }
        }
        server.shutdown();
    }
}
