// Stand-in for the Bukkit API: a stack of items of one type, damage value and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	/** Null for air, which has no meta. */
	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public boolean equals(Object other) {
		if (!(other instanceof ItemStack))
			return false;
		ItemStack stack = (ItemStack) other;
		return type == stack.type && amount == stack.amount && damage == stack.damage && meta.equals(stack.meta);
	}

	public String toString() {
		return meta.getDisplayName() == null ? type.name() : type + " " + meta.getDisplayName();
	}
}
