// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface HumanEntity extends CommandSender {
}
