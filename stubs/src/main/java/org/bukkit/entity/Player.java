// Stand-in for the Bukkit API: an online player, with the nodes they were given and the messages they received.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final World world;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, flying;
	private Inventory open;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	/**
	 * Matches the exact node only, unlike Bukkit, where a granted parent's children and a node's
	 * default also count.
	 */
	public boolean hasPermission(Permission permission) {
		return permissions.contains(permission.getName());
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
	}

	public void closeInventory() {
		open = null;
	}

	/** The inventory open in front of the player: their own when no other is. */
	public Inventory getOpenInventory() {
		// Returns an Inventory, where Bukkit returns an InventoryView.
		return open == null ? inventory : open;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}

	/** A copy, so that effects can be removed while it is walked. */
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public String toString() {
		return name + ": " + gameMode + ", allow flight " + allowFlight + ", flying " + flying + ", time " + world.getTime()
				+ ", effects " + effects.keySet() + "\n  items: " + inventory + "\n  open: " + getOpenInventory();
	}
}
