/*
 * Tests the plug-in's four ban commands through Server.dispatchCommand and its break and place
 * handlers through PluginManager.callEvent. Every reply, whether sent to the console or to a
 * player, goes into one shared list, so each test checks the exact messages in the order they
 * arrived. Before each test, start() deletes two files under plugins/ and then loads a new Server.
 * bansHoldAfterARestart shows that bans outlive a server, so this reset keeps one test's bans from
 * reaching the next.
 */
package me.almetia.unblock;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Starts Unblock as the server stand-in does, in surefire's working directory target/test-server.
class UnblockTest {
    /**
     * Arrival order across the console and all players, so assertEquals checks order as well as
     * content.
     */
    final List<String> sent = new ArrayList<>();
    /**
     * CommandSender has one method, so this reference records console replies without a prefix,
     * while player replies get "name: ".
     */
    final CommandSender console = sent::add;
    Server server;

    @BeforeEach
    void start() throws Exception {
        // The deletes must come before the Server is built, because its constructor already
        // enables the plug-in.
        Files.deleteIfExists(Path.of("plugins/unmines.txt"));
        Files.deleteIfExists(Path.of("plugins/uncrafts.txt"));
        server = new Server(getClass().getClassLoader());
    }

    boolean cancelled(BlockEvent event) throws Exception {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    /**
     * Each call builds a new Player, so these tests pass only if bans match players by name rather
     * than by object.
     */
    Player player(String name) {
        return new Player(name) {
            @Override
            public void sendMessage(String message) {
                sent.add(name + ": " + message);
            }
        };
    }

    @Test
    void unmineCancelsThatPlayersBreaks() throws Exception {
        assertTrue(server.dispatchCommand(console, "unmine Steve"));
        assertTrue(cancelled(new BlockBreakEvent(player("Steve"))));
        assertFalse(cancelled(new BlockBreakEvent(player("Alex"))));
        // There is nothing from Alex, because a break that is not cancelled sends no message.
        assertEquals(List.of("Steve is now banned from mining/breaking blocks",
                "Steve: " + ChatColor.RED + "you are banned from breaking blocks by an administrator"), sent);
    }

    @Test
    void uncraftCancelsThatPlayersPlacing() throws Exception {
        assertTrue(server.dispatchCommand(console, "uncraft Alex"));
        assertTrue(cancelled(new BlockPlaceEvent(player("Alex"))));
        assertFalse(cancelled(new BlockPlaceEvent(player("Steve"))));
        assertEquals(List.of("Alex is now banned from placing blocks",
                "Alex: " + ChatColor.RED + "you are banned from placing blocks by an administrator"), sent);
    }

    @Test
    void mineAndCraftLiftTheBans() throws Exception {
        server.dispatchCommand(console, "unmine Steve");
        server.dispatchCommand(console, "uncraft Steve");
        assertTrue(server.dispatchCommand(console, "mine Steve"));
        assertTrue(server.dispatchCommand(console, "craft Steve"));
        assertFalse(cancelled(new BlockBreakEvent(player("Steve"))));
        assertFalse(cancelled(new BlockPlaceEvent(player("Steve"))));
    }

    @Test
    void bansHoldAfterARestart() throws Exception {
        server.dispatchCommand(console, "unmine Steve");
        server.dispatchCommand(console, "uncraft Alex");
        // The new server reloads from the same plugins/ folder without the deletes in start().
        server.shutdown();
        server = new Server(getClass().getClassLoader());
        assertTrue(cancelled(new BlockBreakEvent(player("Steve"))));
        assertTrue(cancelled(new BlockPlaceEvent(player("Alex"))));
        assertFalse(cancelled(new BlockBreakEvent(player("Alex"))));
    }

    @Test
    void commandsRefuseAMissingNameADuplicateAndAnUnknownBan() {
        for (String command : List.of("unmine", "uncraft", "mine", "craft")) {
            // A bare command leaves args empty. remove(0) takes the reply off so the list is empty
            // for the next command.
            assertFalse(server.dispatchCommand(console, command));
            assertEquals(ChatColor.RED + "you have to give the name of a player for this command", sent.remove(0));
        }
        server.dispatchCommand(console, "unmine Steve");
        server.dispatchCommand(console, "uncraft Steve");
        // Drops the two confirmations so only the four refusals remain.
        sent.clear();
        assertFalse(server.dispatchCommand(console, "unmine Steve"));
        assertFalse(server.dispatchCommand(console, "uncraft Steve"));
        assertFalse(server.dispatchCommand(console, "mine Alex"));
        assertFalse(server.dispatchCommand(console, "craft Alex"));
        assertEquals(List.of(ChatColor.RED + "this player is already unmined", ChatColor.RED + "this player is already uncrafted",
                ChatColor.RED + "this player was never unmined", ChatColor.RED + "this player was never uncrafted"), sent);
    }
}
