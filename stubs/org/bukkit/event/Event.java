// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.event;

/** The server reports, for the events Bukkit lets handlers cancel, whether one did. */
public abstract class Event {
    /**
     * Every event here can be cancelled; in Bukkit only Cancellable ones can.
     */
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
