// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.command;

public abstract class Command {
}
