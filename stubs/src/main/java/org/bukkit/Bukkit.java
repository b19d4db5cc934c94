// Stand-in for the Bukkit API's Bukkit: hands out the running stand-in Server.
package org.bukkit;

public final class Bukkit {
	/**
	 * Each new Server overwrites this, while Bukkit's setServer throws once a server is set.
	 */
	static Server server;

	public static Server getServer() {
		return server;
	}
}
