/*
 * Handles the command that lets a named player place blocks again by deleting that name from the
 * shared unbuilds list, with no message on success.
 */
package me.almetia.unblock.commands;

import me.almetia.unblock.eventlistener;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class PlaceCommand implements CommandExecutor {
    public eventlistener evl;
    private Boolean success = false;
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if(args.length > 0){
            String name = args[0];
            success = false;
            // Same exact-match removal as the mining command: the first equal entry goes and the
            // method returns at once, so the loop never continues over the changed list.
            for(String username : evl.unbuilds) {
                if (username.equals(name)) {
                    evl.unbuilds.remove(username);
                    success = true;
                    return true;
                }
            }
            if(!success){
                commandSender.sendMessage(ChatColor.RED + "this player was never uncrafted");
                // A false return also has Bukkit print the command's usage text.
                return false;
            }
        }else {
            commandSender.sendMessage(ChatColor.RED + "you have to give the name of a player for this command");
        }
        return false;
    }
}
