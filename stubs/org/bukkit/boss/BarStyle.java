// Stand-in for Bukkit's boss bar styles.
package org.bukkit.boss;

public enum BarStyle{
	/**
	 * Bukkit has five bar styles.
	 */
	SOLID
}
