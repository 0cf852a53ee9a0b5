// Stand-in for Bukkit's NamespacedKey: a key within a namespace, such as minecraft:end/kill_dragon.
package org.bukkit;

public class NamespacedKey{
	private final String namespace, key;

	/**
	 * This stub does no check here, unlike Bukkit, which throws on an invalid namespace or key.
	 */
	public NamespacedKey(String namespace, String key){
		this.namespace = namespace;
		this.key = key;
	}

	public String getKey(){
		return key;
	}

	public String toString(){
		return namespace + ":" + key;
	}
}
