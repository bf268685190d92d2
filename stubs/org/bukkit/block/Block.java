// Stand-in for the Bukkit 1.8 API (see README).
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    Material getType();
    void setType(Material type);
}
