// Stand-in for the Bukkit API: chat colours, each written as the section sign and its code.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), DARK_GREEN('2'), GRAY('7'), AQUA('b'), YELLOW('e'), RED('c'), LIGHT_PURPLE('d'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
