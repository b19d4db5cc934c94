// Stand-in for the Bukkit API's CommandSender; the console is one.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
