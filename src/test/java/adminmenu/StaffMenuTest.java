/*
 * Tests the Staff Menu plug-in on the stub server: enabling adds its two permission nodes and
 * disabling removes them, the command opens the menu only to permitted players, and each icon
 * opens a submenu or changes mode, time, flight, items or effects. JUnit makes a new test
 * instance, and so a new Server and player, for each test, but the menus are static fields of
 * adminmenu_2 shared by every test. The click helper reopens the Staff Menu before its clicks, so
 * click(0, 2) picks Gamemode, then that submenu's third icon.
 */
package adminmenu;

import static org.junit.Assert.*;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

public class StaffMenuTest {
	private final Server server = new Server();
	private final Player player = server.join("Steve");

	@Before
	public void enable() throws Exception {
		// The menus are static: empty them, as on a fresh server, before the plug-in is enabled.
		for (Inventory menu : new Inventory[] { adminmenu_2.menu, adminmenu_2.gamemodemenu, adminmenu_2.timemenu, adminmenu_2.toolsmenu })
			menu.clear();
		// Reads plugin.yml from the test class path, creates its main class and calls onEnable.
		server.load(getClass().getClassLoader());
	}

	/** Opens the Staff Menu and clicks the slots in turn; tells whether the last click was cancelled. */
	private boolean click(int... slots) throws Exception {
		// Without the node the command only answers with the no-permission message; the set
		// ignores repeats.
		player.permissions.add("staffmenu.menu");
		server.dispatchCommand(player, "staffmenu");
		boolean cancelled = false;
		for (int slot : slots)
			cancelled = server.click(player, slot);
		return cancelled;
	}

	@Test
	public void enableAddsBothNodesAndDisableRemovesThem() {
		PluginManager manager = server.getPluginManager();
		assertNotNull(manager.getPermission("staffmenu.*"));
		assertNotNull(manager.getPermission("staffmenu.menu"));
		server.disable();
		assertNull(manager.getPermission("staffmenu.*"));
		assertNull(manager.getPermission("staffmenu.menu"));
	}

	@Test
	public void commandOpensTheStaffMenuToStaffOnly() throws Exception {
		server.dispatchCommand(player, "staffmenu");
		assertEquals("[\u00a7cYou don't have permission]", player.messages.toString());
		// Nothing was opened, so the player's own inventory counts as open.
		assertSame(player.getInventory(), player.getOpenInventory());
		click();
		assertEquals("Staff Menu, 0: CHEST \u00a76Gamemode, 1: WATCH \u00a76Time in the world, 2: COMMAND \u00a76Tools",
				player.getOpenInventory().toString());
		Player admin = server.join("Alex");
		admin.permissions.add("staffmenu.*");
		// Labels are looked up lowercased, so the alias matches in any case.
		server.dispatchCommand(admin, "SM");
		assertSame(adminmenu_2.menu, admin.getOpenInventory());
		server.dispatchCommand(new CommandSender() { // the console; admin gets its messages
			public void sendMessage(String message) {
				admin.sendMessage(message);
			}

			public boolean hasPermission(Permission permission) {
				return true;
			}
		}, "sm");
		server.dispatchCommand(admin, "staffmenu:sm");
		// Both dispatches above feed admin's list, the console's through the relaying sendMessage,
		// yet exactly one message is expected.
		assertEquals("[\u00a7cOnly players can open the menu, /staffmenu:sm]", admin.messages.toString());
	}

	@Test
	public void iconsOpenTheirMenusAndBackReturns() throws Exception {
		Inventory[] menus = { adminmenu_2.gamemodemenu, adminmenu_2.timemenu, adminmenu_2.toolsmenu };
		for (int slot = 0; slot < menus.length; slot++) {
			assertTrue(click(slot));
			assertSame(menus[slot], player.getOpenInventory());
			assertTrue(server.click(player, 8));
			assertSame(adminmenu_2.menu, player.getOpenInventory());
		}
		// Slot -999 is outside the menu, so the stub passes a null item and the click must stay
		// uncancelled.
		assertFalse(server.click(player, -999));
	}

	@Test
	public void gamemodeIconsSetTheModeAndTellThePlayer() throws Exception {
		GameMode[] modes = { GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE };
		// Descending order makes each click change the mode: adventure, creative, then survival,
		// so a click that did nothing would fail on survival, the starting mode.
		for (int slot = 2; slot >= 0; slot--) {
			click(0, slot);
			assertEquals(modes[slot], player.getGameMode());
			// Messages are never cleared, so the check looks for the current one among all
			// received.
			assertTrue(player.messages.contains("\u00a7aGamemode changed to " + modes[slot].name().toLowerCase()));
		}
	}

	@Test
	public void timeIconsSetTheWorldTime() throws Exception {
		// Descending for the same reason: slot 7 expects 21000, and slot 0 expects 0 only after
		// time has moved.
		for (int slot = 7; slot >= 0; slot--) {
			click(1, slot);
			assertEquals(slot * 3000, player.getWorld().getTime());
		}
	}

	@Test
	public void toolsToggleFlightAndClearInventoryAndEffects() throws Exception {
		click(2, 0);
		assertTrue(player.getAllowFlight() && player.isFlying());
		click(2, 0);
		assertFalse(player.getAllowFlight() || player.isFlying());
		player.getInventory().addItem(new ItemStack(Material.STONE));
		player.getInventory().setHelmet(new ItemStack(Material.GLASS));
		click(2, 1);
		// The title alone means all 40 slots are empty, helmet included, though the stub clear()
		// keeps armour.
		assertEquals("Inventory", player.getInventory().toString());
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED));
		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP));
		click(2, 2);
		assertTrue(player.getActivePotionEffects().isEmpty());
	}
}
