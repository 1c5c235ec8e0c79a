/*
 * Handles the command that lets a named player break blocks again by deleting that name from the
 * shared unmines list.
 */
package me.almetia.unblock.commands;

import me.almetia.unblock.eventlistener;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class MineCommand implements CommandExecutor {
    public eventlistener evl;
    private boolean success = false;
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if(args.length > 0){
            String name = args[0];
            success = false;
            // The match is exact and case-sensitive, and only the first equal entry is removed;
            // returning right after the removal keeps the loop from stepping on through the
            // changed list.
            for(String username : evl.unmines) {
                if (username.equals(name)) {
                    evl.unmines.remove(username);
                    success = true;
                    return true;
                }
            }
            if(!success){
                commandSender.sendMessage(ChatColor.RED + "this player was never unmined");
                // Returning false also makes Bukkit show the command's usage text.
                return false;
            }
        }else {
            commandSender.sendMessage(ChatColor.RED + "you have to give the name of a player for this command");
        }
        return false;
    }
}
