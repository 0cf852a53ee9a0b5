// Stand-in for Bukkit's boss bar flags.
package org.bukkit.boss;

public enum BarFlag{
}
