// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.command;

/** A command from plugin.yml; an executor that returns false makes it send its usage. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success = executor != null && executor.onCommand(sender, this, label, args);
        if (!success) {
            // Bukkit sends the usage from plugin.yml instead.
            sender.sendMessage("/" + label);
        }
        return success;
    }
}
