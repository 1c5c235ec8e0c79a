/*
 * Handles the command that bars a named player from placing blocks by adding that name to the
 * shared unbuilds list checked by the place handler.
 */
package me.almetia.unblock.commands;

import java.io.File;

import me.almetia.unblock.eventlistener;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class UnplaceCommand implements CommandExecutor {
    public eventlistener evl;
    public Object[] players;
    public Server server;
    /**
     * Assigned by Unblock.set(), which creates or reads this file at enable.
     */
    public File uncraftsfile;
    private Boolean duplicate = false;
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if(args.length > 0){
            String name = args[0];
            duplicate = false;
            // Every equal entry sends the warning and any match blocks the add, so this command by
            // itself never adds the same name twice.
            for (String username : evl.unbuilds) {
                if (username.equals(name)) {
                    commandSender.sendMessage(ChatColor.RED + "this player is already uncrafted");
                    duplicate = true;
                }
            }
            if(!duplicate){
                evl.unbuilds.add(name);
                // Returning true tells Bukkit the command was handled, so no usage text is shown.
                commandSender.sendMessage(name + " is now banned from placing blocks");
                return true;
            }
            return false;
        }else {
            commandSender.sendMessage(ChatColor.RED + "you have to give the name of a player for this command");
            return false;
        }
    }
}
