// Stand-in for the Bukkit API's PlayerJoinEvent; the stand-in server fires no events.
package org.bukkit.event.player;

public class PlayerJoinEvent {
}
