// Stand-in for the Bukkit API: keeps the added permissions and the registered event handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<String, Permission> permissions = new HashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.put(method, listener);
	}

	/**
	 * Calls handlers in registration order; Bukkit orders them by EventPriority.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet())
			if (handler.getKey().getParameterTypes()[0].isInstance(event))
				handler.getKey().invoke(handler.getValue(), event);
	}

	public Permission getPermission(String name) {
		return permissions.get(name);
	}

	public void addPermission(Permission permission) {
		permissions.put(permission.getName(), permission);
	}

	public void removePermission(Permission permission) {
		permissions.remove(permission.getName());
	}
}
