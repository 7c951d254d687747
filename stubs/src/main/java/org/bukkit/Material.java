// Stand-in for the Bukkit API: item types.
package org.bukkit;

public enum Material {
	AIR, CHEST, STONE, GRASS, GLASS, WATCH, WOOL, COMMAND, FEATHER, FIRE, MILK_BUCKET, BOOK
}
