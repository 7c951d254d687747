/*
 * A Bukkit plugin that gives staff a menu built from inventory icons: a command opens a 9-slot
 * main menu whose icons open submenus for game mode, world time and tools. Each icon is built once
 * as a field with a display name and lore, and fillMenus places those same objects into four
 * static inventories. The click listener then finds the open menu and the clicked icon by equals
 * against these fields. It cancels the click in every branch once the current item is non-null, so
 * icons cannot be taken out. Fly on or off is tracked in a shared in-memory list of player names.
 */
package adminmenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class adminmenu_2 extends JavaPlugin implements Listener{
	/**
	 * Names of players who turned flight on with the Fly icon; the toggle decides on or off from
	 * this list alone.
	 */
	List<String> flyers=new ArrayList<String>();
	/**
	 * Written into the four armor slots by the inventory clear tool; it is built directly because
	 * setMeta returns null for AIR.
	 */
	private ItemStack air = new ItemStack(Material.AIR);
	/**
	 * Clicks are matched by equals against these fields, so changing an icon's material, name or
	 * lore here changes what click handling recognises as that icon.
	 */
	private ItemStack gamemode = setMeta(new ItemStack(Material.CHEST),ChatColor.GOLD+"Gamemode", Arrays.asList("Select gamemode"));
	private ItemStack creative = setMeta(new ItemStack(Material.STONE),ChatColor.DARK_GREEN+"Creative", Arrays.asList("Set gamemode to creative"));
	private ItemStack survival = setMeta(new ItemStack(Material.GRASS),ChatColor.GRAY+"Survival", Arrays.asList("Set gamemode to survival"));
	private ItemStack adventure = setMeta(new ItemStack(Material.GLASS),ChatColor.AQUA+"Adventure",Arrays.asList("Set gamemode to adventure"));
	private ItemStack time = setMeta(new ItemStack(Material.WATCH), ChatColor.GOLD+"Time in the world",Arrays.asList("Select time"));
	private ItemStack am6 = setMeta(new ItemStack(Material.WOOL),ChatColor.YELLOW+"6:00 AM",Arrays.asList("Set time to 6:00 O'Clock"));
	/**
	 * The third constructor argument is the item's data value, so each time icon is a different
	 * wool variant of the same material.
	 */
	private ItemStack am9 = setMeta(new ItemStack(Material.WOOL,1,new Byte("9")),ChatColor.YELLOW+"9:00 AM",Arrays.asList("Set time to 9:00 O'Clock"));
	private ItemStack pm12 = setMeta(new ItemStack(Material.WOOL,1,new Byte("1")),ChatColor.YELLOW+"12:00 PM",Arrays.asList("Set time to 12:00 O'Clock"));
	private ItemStack pm3 = setMeta(new ItemStack(Material.WOOL,1,new Byte("11")),ChatColor.YELLOW+"3:00 PM",Arrays.asList("Set time to 15:00 O'Clock"));
	private ItemStack pm6 = setMeta(new ItemStack(Material.WOOL,1,new Byte("14")),ChatColor.YELLOW+"6:00 PM",Arrays.asList("Set time to 18:00 O'Clock"));
	private ItemStack pm9 = setMeta(new ItemStack(Material.WOOL,1,new Byte("8")),ChatColor.YELLOW+"9:00 PM",Arrays.asList("Set time to 21:00 O'Clock"));
	private ItemStack am12 = setMeta(new ItemStack(Material.WOOL,1,new Byte("0")),ChatColor.YELLOW+"12:00 AM",Arrays.asList("Set time to 24:00 O'Clock"));
	private ItemStack am3 = setMeta(new ItemStack(Material.WOOL,1,new Byte("7")),ChatColor.YELLOW+"3:00 AM",Arrays.asList("Set time to 3:00 O'Clock"));
	private ItemStack tools = setMeta(new ItemStack(Material.COMMAND),ChatColor.GOLD+"Tools",Arrays.asList("Tools to help you"));
	private ItemStack fly = setMeta(new ItemStack(Material.FEATHER),ChatColor.YELLOW+"Fly",Arrays.asList("Set fly mode on/off"));
	private ItemStack invclear = setMeta(new ItemStack(Material.FIRE),ChatColor.RED+"Inventory Clear",Arrays.asList("Clear your inventory"));
	private ItemStack effectclear = setMeta(new ItemStack(Material.MILK_BUCKET),ChatColor.LIGHT_PURPLE+"Effects Clear",Arrays.asList("Clear all your effects"));

	private ItemStack back = setMeta(new ItemStack(Material.BOOK),ChatColor.GREEN+"Back",Arrays.asList("Back to menu"));

	
	/**
	 * Mutates and returns the given stack, not a new one. It returns null for a null or AIR stack,
	 * or when both name and lore are null. A null name or lore leaves that part of the meta as it
	 * was; for example, setMeta(stone, "X", null) only renames.
	 */
	public static ItemStack setMeta (ItemStack material, String name, List<String> lore){
		if(material==null||material.getType()==Material.AIR || (name==null &&lore==null))return null;
		ItemMeta im =material.getItemMeta();
		if(name!=null)
		im.setDisplayName(name);
		if(lore !=null)
		im.setLore(lore);
		material.setItemMeta(im);
		return material;
	}

	/**
	 * Icons must be in place before the listener can match clicks, so fillMenus runs first; both
	 * permission nodes are then added, and onDisable removes them.
	 */
	public void onEnable(){
		getLogger().info("StaffMenu has been actived!");
		fillMenus();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getPluginManager().addPermission(new Permisssions().all);
		Bukkit.getServer().getPluginManager().addPermission(new Permisssions().menu);
	}

	public void onDisable(){
		getLogger().info("StaffMenu has been desactived!");
		Bukkit.getServer().getPluginManager().removePermission(new Permisssions().all);
		Bukkit.getServer().getPluginManager().removePermission(new Permisssions().menu);
	}

	/**
	 * Created when the class loads and shared by every player; the size of 9 gives one row, which
	 * is why Back sits in slot 8.
	 */
	public static Inventory menu = Bukkit.createInventory(null, 9, "Staff Menu");
	public static Inventory gamemodemenu = Bukkit.createInventory(null, 9, "Gamemode");
	public static Inventory timemenu = Bukkit.createInventory(null, 9, "Time in the world");
	public static Inventory toolsmenu = Bukkit.createInventory(null, 9, "Tools");
	
	/**
	 * Answers any of four labels and returns true for all of them, while other labels return
	 * false. The permission check runs before the player check, so a console sender without
	 * permission gets the permission message.
	 */
	public boolean onCommand(CommandSender sender, Command command, String Label,String[] args){
		Player jogador = sender instanceof Player ? (Player) sender : null;
		if (Label.equalsIgnoreCase("staffmenu")||Label.equalsIgnoreCase("menus")||Label.equalsIgnoreCase("sm")||Label.equalsIgnoreCase("staffm")){
			// Refused only when the sender has neither staffmenu.menu nor staffmenu.*.
			if (!sender.hasPermission(new Permisssions().menu)&&(!sender.hasPermission(new Permisssions().all))){
				sender.sendMessage(ChatColor.RED+"You don't have permission");
			}else if(jogador==null){
				sender.sendMessage(ChatColor.RED+"Only players can open the menu");
			}else{
				jogador.openInventory(menu);
			}	
		}else{
			return false;
		}return true;
	}

	/**
	 * Puts the icons into the menus' slots.
	 */
	public void fillMenus(){
		// Slots 3 to 8 of the main menu stay empty; each submenu keeps Back in its last slot, 8.
		menu.setItem(0, gamemode);
		menu.setItem(1, time);
		menu.setItem(2, tools);
		gamemodemenu.setItem(0, survival);
		gamemodemenu.setItem(1, creative);
		gamemodemenu.setItem(2, adventure);
		gamemodemenu.setItem(8, back);
		// Time icons run through slots 0 to 7 in clock order, three hours apart, starting at 6:00
		// AM.
		timemenu.setItem(0, am6);
		timemenu.setItem(1, am9);
		timemenu.setItem(2, pm12);
		timemenu.setItem(3, pm3);
		timemenu.setItem(4, pm6);
		timemenu.setItem(5, pm9);
		timemenu.setItem(6, am12);
		timemenu.setItem(7, am3);
		timemenu.setItem(8, back);
		toolsmenu.setItem(0, fly);
		toolsmenu.setItem(1, invclear);
		toolsmenu.setItem(2, effectclear);
		toolsmenu.setItem(8, back);
	}

	/**
	 * Each matching branch closes the open inventory before changing the player or opening another
	 * menu. The event's inventory is compared by equals to each static menu in turn.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event){
		Player player = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem();
		Inventory inventory = event.getInventory();
		// Runs on every click, putting each icon back into its slot.
		fillMenus();
		
		// clicks outside the inventory window have no item
		if(clicked==null)return;
		
		// The four menu checks are separate ifs, not an else chain; since the static menus are
		// distinct objects, at most one matches a given click.
		if(inventory.equals(menu)){
			if(clicked.equals(gamemode)) {
				player.closeInventory();
				player.openInventory(gamemodemenu);
				event.setCancelled(true);
			}else if(clicked.equals(time)) {
				player.closeInventory();
				player.openInventory(timemenu);
				event.setCancelled(true);
			}else if(clicked.equals(tools)) {
				player.closeInventory();
				player.openInventory(toolsmenu);
				event.setCancelled(true);
			}else{ 
				// Empty slots or anything else clicked while the main menu is open are cancelled
				// as well.
				event.setCancelled(true);   
			}
		}
			
		// Sets the clicker's own game mode; nothing here checks permission again, so the command's
		// check is the only gate.
		if(inventory.equals(gamemodemenu)){
			if(clicked.equals(survival)) {
				player.closeInventory();
				player.setGameMode(GameMode.SURVIVAL);	
				player.sendMessage(ChatColor.GREEN+"Gamemode changed to survival");
				event.setCancelled(true);
			}else if(clicked.equals(creative)) {
				player.closeInventory();
				player.setGameMode(GameMode.CREATIVE);	
				player.sendMessage(ChatColor.GREEN+"Gamemode changed to creative");
				event.setCancelled(true);
			}else if(clicked.equals(adventure)) {
				player.closeInventory();
				player.setGameMode(GameMode.ADVENTURE);	
				player.sendMessage(ChatColor.GREEN+"Gamemode changed to adventure");
				event.setCancelled(true);
			}else if(clicked.equals(back)) {
				player.closeInventory();
				player.openInventory(menu);	
				event.setCancelled(true);
			}else{ 
				event.setCancelled(true);   
			}
		}

		// A Minecraft day is 24000 ticks starting at 6:00 AM, so each hour is 1000 ticks and 9:00
		// AM is 3 × 1000 = 3000. The 6:00 AM branch uses 24000, one full day, which lands on the
		// same point as 0. These calls change time for the whole world the player is in.
		if(inventory.equals(timemenu)){
			if(clicked.equals(am6)) {
				player.closeInventory();
				player.getWorld().setTime(24000);
				player.sendMessage(ChatColor.GREEN+"Time changed to 6:00 AM");
				event.setCancelled(true);
			}else if(clicked.equals(am9)) {
				player.closeInventory();
				player.getWorld().setTime(3000);	
				player.sendMessage(ChatColor.GREEN+"Time changed to 9:00 AM");
				event.setCancelled(true);
			}else if(clicked.equals(pm12)) {
				player.closeInventory();
				player.getWorld().setTime(6000);
				player.sendMessage(ChatColor.GREEN+"Time changed to 12:00 PM");
				event.setCancelled(true);
			}else if(clicked.equals(pm3)) {
				player.closeInventory();
				player.getWorld().setTime(9000);	
				player.sendMessage(ChatColor.GREEN+"Time changed to 3:00 PM");
				event.setCancelled(true);
			}else if(clicked.equals(pm6)) {
				player.closeInventory();
				player.getWorld().setTime(12000);
				player.sendMessage(ChatColor.GREEN+"Time changed to 6:00 PM");
				event.setCancelled(true);
			}else if(clicked.equals(pm9)) {
				player.closeInventory();
				player.getWorld().setTime(15000);	
				player.sendMessage(ChatColor.GREEN+"Time changed to 9:00 PM");
				event.setCancelled(true);
			}else if(clicked.equals(am12)) {
				player.closeInventory();
				player.getWorld().setTime(18000);	
				player.sendMessage(ChatColor.GREEN+"Time changed to 12:00 AM");
				event.setCancelled(true);
			}else if(clicked.equals(am3)) {
				player.closeInventory();
				player.getWorld().setTime(21000);	
				player.sendMessage(ChatColor.GREEN+"Time changed to 3:00 AM");
				event.setCancelled(true);
			}else if(clicked.equals(back)) {
				player.closeInventory();
				player.openInventory(menu);
				event.setCancelled(true);
			}else{ 
				// Unmatched clicks in the time menu are cancelled without changing the time.
				event.setCancelled(true);   
			}
		}
		 if(inventory.equals(toolsmenu)){
			// The decision comes from the flyers list, not from the player's current flight state.
			if(clicked.equals(fly)) {
				player.closeInventory();
				if (flyers.contains(player.getName())){
					player.setAllowFlight(false);
					player.setFlying(false);
					player.sendMessage(ChatColor.GREEN+"Fly mode set to off");
					// Removing the name means the next click on Fly turns flight on again.
					flyers.remove(player.getName());
				}else{
					player.setAllowFlight(true);
					player.setFlying(true);
					player.sendMessage(ChatColor.GREEN+"Fly mode set to on");
					flyers.add(player.getName());
				}
				event.setCancelled(true);
			}else if(clicked.equals(invclear)) {
				player.closeInventory();
				// After the clear, the helmet, chestplate, leggings and boots slots are each set
				// to the shared air stack.
				player.getInventory().clear();
				player.getInventory().setHelmet(air);
				player.getInventory().setChestplate(air);
				player.getInventory().setLeggings(air);
				player.getInventory().setBoots(air);
				player.sendMessage(ChatColor.GREEN+"All items in your inventory has been cleared");
				event.setCancelled(true);
			}else if(clicked.equals(effectclear)) {
				player.closeInventory();
				// Removes each active effect by its type, one at a time.
				for (PotionEffect effect : player.getActivePotionEffects())
				player.removePotionEffect(effect.getType());	
				player.sendMessage(ChatColor.GREEN+"All effects has been cleared");
				event.setCancelled(true);
			}else if(clicked.equals(back)) {
				player.closeInventory();
				player.openInventory(menu);
				event.setCancelled(true);
			}else { 
				// Any other click in the tools menu is cancelled with no effect.
				event.setCancelled(true);   
			}
		}	
	}
}
