/*
 * Two Bukkit permission nodes that the plugin class registers and checks.
 */
package adminmenu;

import org.bukkit.permissions.Permission;

public class Permisssions {

	public Permission all = new Permission("staffmenu.*");
	public Permission menu = new Permission("staffmenu.menu");
	
}
