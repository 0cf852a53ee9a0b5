// Stand-in for Bukkit's PluginManager: hands each event to the listeners' handlers that take it.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager{
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	/**
	 * The plugin is ignored here; Bukkit refuses a plugin that is not enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){
		for(Method method : listener.getClass().getDeclaredMethods()){
			if(method.isAnnotationPresent(EventHandler.class)){
				method.setAccessible(true);
				handlers.put(method, listener);
			}
		}
	}

	public void callEvent(Object event) throws ReflectiveOperationException{
		for(Map.Entry<Method, Listener> handler : handlers.entrySet()){
			if(handler.getKey().getParameterTypes()[0].isInstance(event)){
				handler.getKey().invoke(handler.getValue(), event);
			}
		}
	}
}
