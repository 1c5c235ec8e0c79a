/*
 * Starts the plugin: one shared listener holds the two lists of names barred from breaking and
 * from placing blocks, and set() hands it to four command executors that add names to or remove
 * names from those lists. At enable the lists are filled from two text files, one name per line,
 * before the listener and executors are registered. At disable both files are overwritten from the
 * lists, so changes made by commands survive a restart.
 */
package me.almetia.unblock;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

import me.almetia.unblock.commands.MineCommand;
import me.almetia.unblock.commands.PlaceCommand;
import me.almetia.unblock.commands.UnmineCommand;
import me.almetia.unblock.commands.UnplaceCommand;

import org.bukkit.plugin.java.JavaPlugin;

public final class Unblock extends JavaPlugin {
    /**
     * The one listener instance that every command and the save step share; its two lists are what
     * the commands change and what gets written out.
     */
    final eventlistener el = new eventlistener();
    public final UnmineCommand unmine = new UnmineCommand();
    public final UnplaceCommand uncraft = new UnplaceCommand();
    public final MineCommand mine = new MineCommand();
    public final PlaceCommand craft = new PlaceCommand();
    public void set() throws IOException {
        unmine.evl = el;
        unmine.players = getServer().getOnlinePlayers().toArray();
        unmine.server = getServer();
        unmine.unminesfile = new File("plugins/unmines.txt");
        // createNewFile returns false when the file already exists, so only an existing file is
        // read, while a freshly made one is empty and skipped. Each line becomes one name, repeats
        // included.
        boolean minecreated = unmine.unminesfile.createNewFile();
        if(!minecreated){
            Scanner unmines = new Scanner(unmine.unminesfile);
            while (unmines.hasNextLine()){
                getLogger().fine("getting unmined players...");
                el.unmines.add(unmines.nextLine());
            }
        }
        uncraft.evl = el;
        uncraft.players = getServer().getOnlinePlayers().toArray();
        uncraft.server = getServer();
        uncraft.uncraftsfile = new File("plugins/uncrafts.txt");
        // Same load for the placing list, into unbuilds.
        boolean craftcreated = uncraft.uncraftsfile.createNewFile();
        if(!craftcreated){
            Scanner uncrafts = new Scanner(uncraft.uncraftsfile);
            while (uncrafts.hasNextLine()){
                getLogger().info("getting uncrafted players...");
                el.unbuilds.add(uncrafts.nextLine());
            }
        }
        mine.evl = el;
        craft.evl = el;

    }
    @Override
    public void onEnable() {
        // A read failure is only logged, and enabling goes on with whatever names were loaded.
        try {
            set();
        } catch (IOException e) {
            getLogger().severe("an error has happened reading the banned players");
        }
        getServer().getPluginManager().registerEvents(el,this);
        getCommand("unmine").setExecutor(unmine);
        getCommand("uncraft").setExecutor(uncraft);
        getCommand("mine").setExecutor(mine);
        getCommand("craft").setExecutor(craft);
        getLogger().info("unblock plugin enabled successfully use /unmine (player) and /uncraft (player) commands to ban certain players from breaking or placing blocks and" +
                " /mine and /craft commands to unban those certain players from doing so");
    }
    public void onDisable(){
        try{
            // FileWriter without append truncates, so each file is rewritten whole: with unmines
            // Alex and Steve the file becomes those two lines, which set() reads back as the same
            // two entries.
            FileWriter minefile = new FileWriter("plugins/unmines.txt");
            FileWriter craftfile = new FileWriter("plugins/uncrafts.txt");
            for(String unmined : el.unmines){
                minefile.write(unmined + "\n");
            }
            for(String uncrafted : el.unbuilds){
                craftfile.write(uncrafted + "\n");
            }
            minefile.close();
            craftfile.close();
        } catch (IOException e) {
            getLogger().severe("an error has happened writing the banned players");
        }
    }
}
