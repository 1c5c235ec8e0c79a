// Stand-in for the Bukkit API.
// Here it holds what both block events share.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public abstract class BlockEvent {
    private final Player player;
    private boolean cancelled;

    protected BlockEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
