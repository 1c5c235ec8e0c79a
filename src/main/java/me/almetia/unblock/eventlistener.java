/*
 * Stops barred players from breaking or placing blocks. Both name lists are filled from files at
 * enable and changed by the four commands, and each break or place event is checked against the
 * matching list by exact, case-sensitive player name.
 */
package me.almetia.unblock;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class eventlistener implements Listener {
    public ArrayList<String> unmines = new ArrayList<>();
    public ArrayList<String> unbuilds = new ArrayList<>();

    @EventHandler
    public void obBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        // The loop goes on after a match, so a name listed twice cancels again and sends the
        // message twice.
        for (String p : unmines) {
            if (player.getName().equals(p)) {
                event.setCancelled(true);
                player.sendMessage(ChatColor.RED + "you are banned from breaking blocks by an administrator");
            }
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event){
        Player player = event.getPlayer();
        // Same check for placing, against unbuilds.
        for (String p : unbuilds) {
            if (player.getName().equals(p)) {
                event.setCancelled(true);
                player.sendMessage(ChatColor.RED + "you are banned from placing blocks by an administrator");
            }
        }

    }
}
