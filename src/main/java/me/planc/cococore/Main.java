/*
 * Answers a set of player chat commands with blocks of colored text read from config.yml, and can
 * reload that file when asked. When the plugin starts, the default config is copied to disk. After
 * that, each command looks up its lines by key in the current configuration. Each line has its '&'
 * color codes converted before it is sent. Only players get these replies; the console is turned
 * away before any command is checked.
 */
package me.planc.cococore;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Works as the plugin's main class and its single command executor, so every command name it
 * handles arrives in onCommand and is told apart by name.
 */
public class Main extends JavaPlugin implements Listener {
    FileConfiguration config;
    File cfile;
	
	@Override
	public void onEnable() {
		// With copyDefaults set, the keys from the config.yml bundled in the jar are merged into
		// the loaded config, so saveConfig writes any missing keys to the data folder.
		getConfig().options().copyDefaults(true);
        saveConfig();
		Bukkit.getServer().getLogger().info("Coco Enabled");
		config = this.getConfig();
		this.getConfig().options().copyDefaults(true);
		saveConfig();
		// Points at the same config.yml in the plugin data folder that saveConfig writes.
		cfile = new File(this.getDataFolder(), "config.yml");
	}
	
	@Override
	public void onDisable() {
		Bukkit.getServer().getLogger().info("Coco Disabled");
	}

	public void onPlayerJoin(PlayerJoinEvent e) {

	}
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// A false return makes Bukkit print the command's usage text after this message.
		if(!(sender instanceof Player)) {
			sender.sendMessage("The console ran the command");
			return false;
		}
        Player player = (Player) sender;
        // Returns true once the lines are sent, so Bukkit prints no usage string after them.
        if (cmd.getName().equalsIgnoreCase("coco") && args.length == 0) {
            // Each line is read through getConfig() when the command runs, not from the config
            // field, so text edited on disk shows up after a reload. translateAlternateColorCodes
            // turns '&' codes into Minecraft color codes, so "&aHi" is shown as green "Hi".
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("spacetitle")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("message1")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("message2")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("message3")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("message4")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("spacetitle")));
            return true;
        }
        // This test does not look at the command name and does not return. So "/rules reload"
        // reloads the config, sends reloadmessage, and then still reaches the rules block below,
        // which sends the rules. "/coco reload" skips the first block because args is not empty,
        // reloads, and matches nothing further.
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {;
        reloadConfig();
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("reloadmessage")));
        }
        // cmd.getName() is the registered command name, not the alias typed, so an alias of coords
        // still lands here.
        if (cmd.getName().equalsIgnoreCase("coords")) {
        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("spacetitle2")));
        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("coords1")));
        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("coords2")));
        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("coords3")));
        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("coords4")));
        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("spacetitle2")));
        }
        // Sends the same six keys as the no-argument coco reply. It is reached for help with any
        // number of arguments.
        if (cmd.getName().equalsIgnoreCase("help")) {
        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("spacetitle")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("message1")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("message2")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("message3")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("message4")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("spacetitle")));
        }
        if (cmd.getName().equalsIgnoreCase("info")) {
        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("spacetitle4")));
        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("info1")));
        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("info2")));
        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("info3")));
        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("info4")));
        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("spacetitle4")));
        }
        if (cmd.getName().equalsIgnoreCase("rules")) {
        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("spacetitle1")));
	        player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("rule1")));
	        player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("rule2")));
	        player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("rule3")));
	        player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("rule4")));
	        player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("spacetitle1")));
        }
        // Staff lines are sent only to holders of the cococore.staff permission node. Everyone
        // else gets the red refusal.
        if (cmd.getName().equalsIgnoreCase("staff")) {
        	if (sender instanceof Player) {
                if (player.hasPermission("cococore.staff")) {
                	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("spacetitle3perm")));
    	        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("staffperm1")));
    	        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("staffperm2")));
    	        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("staffperm3")));
    	        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("staffperm4")));
    	        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("staffperm5")));
    	        	player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("spacetitle3perm")));
                } else {
                    // This refusal text is fixed in code, unlike the other replies, so it does not
                    // change with config.yml or reload.
                    player.sendMessage(ChatColor.RED + "You do not have permission for this command.");
                }
            }
        }
		// The command was handled, so Bukkit shows no usage text after the lines.
		return true;
    }
}
