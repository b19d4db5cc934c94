// Stand-in for the Bukkit API's Server and for the server program: loads the plug-in that
// plugin.yml names and hands it typed commands. main reads lines from standard input: "/..." is
// typed by one player holding the permissions given as arguments, any other line at the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Logger logger = Logger.getLogger("Server");
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;

	public Server(File plugins) throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.setDataFolder(new File(plugins, (String) description.get("name")));
		plugin.onEnable();
	}

	public Logger getLogger() {
		return logger;
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// Only exact plugin.yml names match. Unlike Bukkit, aliases, case and the permission in
		// plugin.yml are ignored, and onCommand's result is dropped.
		if (!commands.containsKey(words[0])) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		List<String> permissions = Arrays.asList(args);
		Player player = new Player() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(String name) {
				return permissions.contains(name);
			}
		};
		CommandSender console = System.out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.startsWith("/")) {
				server.dispatch(player, line.substring(1));
			} else if (!line.isBlank()) {
				server.dispatch(console, line);
			}
		}
		server.plugin.onDisable();
	}
}
