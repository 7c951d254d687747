// Stand-in for the Bukkit API: an inventory's title and slots.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void addItem(ItemStack item) {
		// Takes the first empty slot without stacking; Bukkit merges stacks and returns leftovers.
		items[Arrays.asList(items).indexOf(null)] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public String toString() {
		StringBuilder text = new StringBuilder(title);
		for (int slot = 0; slot < items.length; slot++)
			if (items[slot] != null && items[slot].getType() != Material.AIR)
				text.append(", ").append(slot).append(": ").append(items[slot]);
		return text.toString();
	}
}
