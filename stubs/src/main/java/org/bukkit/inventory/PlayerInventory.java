// Stand-in for the Bukkit API: a player's inventory, 36 slots of contents, then boots, leggings, chestplate and helmet.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(40, "Inventory");
	}

	/** Empties the main contents; the armour stays. */
	public void clear() {
		for (int slot = 0; slot < 36; slot++)
			setItem(slot, null);
	}

	public void setBoots(ItemStack item) {
		setItem(36, item);
	}

	public void setLeggings(ItemStack item) {
		setItem(37, item);
	}

	public void setChestplate(ItemStack item) {
		setItem(38, item);
	}

	public void setHelmet(ItemStack item) {
		setItem(39, item);
	}
}
