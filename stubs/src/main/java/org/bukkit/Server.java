// Stand-in for the Bukkit API and a server: loads a plug-in from its plugin.yml, then hands it commands and clicks.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private JavaPlugin plugin;
	private final Map<String, Command> commands = new HashMap<>();

	public Server() {
		// Each new server replaces the static one, so every test can build its own; Bukkit's
		// setServer throws once a server is set.
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player join(String name) {
		return new Player(name, world);
	}

	/** Creates and enables the plug-in that the loader's plugin.yml names, and routes its commands to it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		String prefix = description.get("name").toString().toLowerCase() + ":";
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Command command = new Command((String) entry.getValue().get("usage"));
			List<String> labels = new ArrayList<>((List<String>) entry.getValue().get("aliases"));
			labels.add(entry.getKey());
			for (String label : labels) {
				commands.put(label.toLowerCase(), command);
				commands.put(prefix + label.toLowerCase(), command);
			}
		}
		plugin.onEnable();
	}

	/**
	 * Only calls onDisable: listeners stay registered, unlike Bukkit's disablePlugin, which also
	 * unregisters the plug-in's listeners.
	 */
	public void disable() {
		plugin.onDisable();
	}

	/** Runs a command line given without its slash; false for an unknown label. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String label = words[0].toLowerCase();
		Command command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.usage.replace("<command>", label));
		return true;
	}

	/** Clicks a slot of the player's open inventory; tells whether a handler cancelled it. */
	public boolean click(Player player, int slot) throws ReflectiveOperationException {
		Inventory open = player.getOpenInventory();
		ItemStack item = slot >= 0 && slot < open.getSize() ? open.getItem(slot) : null;
		InventoryClickEvent event = new InventoryClickEvent(player, open, item);
		pluginManager.callEvent(event);
		return event.isCancelled();
	}

	/** Loads the plug-in jar, lets one player join and runs the lines read from standard input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		Player player = server.join("Steve");
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			String[] words = line.split(" ", 2);
			String result = "";
			System.out.println("> " + line);
			if (line.startsWith("/"))
				server.dispatchCommand(player, line.substring(1));
			else if (words[0].equals("click"))
				result = server.click(player, Integer.parseInt(words[1])) ? "click cancelled\n" : "click not cancelled\n";
			else if (words[0].equals("perm"))
				player.permissions.add(words[1]);
			else if (words[0].equals("give"))
				player.getInventory().addItem(new ItemStack(Material.valueOf(words[1])));
			else if (words[0].equals("effect"))
				player.addPotionEffect(new PotionEffect(PotionEffectType.valueOf(words[1])));
			for (String message : player.messages)
				System.out.println(message.replaceAll("\u00a7.", ""));
			player.messages.clear();
			System.out.println((result + player).replaceAll("\u00a7.", ""));
		}
		server.disable();
	}
}
