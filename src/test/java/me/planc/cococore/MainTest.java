/*
 * Drives the plug-in named in plugin.yml through the stub Server and checks what each command
 * sends back. Before every test a fresh Server is built over a JUnit temporary folder, which
 * enables the plug-in so that it writes Coco/config.yml. A fake player records every message in
 * sent. assertSends builds the expected lines from that written file, so the tests follow whatever
 * text the config holds rather than fixed strings.
 */
package me.planc.cococore;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final List<String> sent = new ArrayList<>();
	/**
	 * Starts false in each test; the fake player grants only cococore.staff, and only while this
	 * is true.
	 */
	private boolean staff;
	private final Player player = new Player() {
		public void sendMessage(String message) {
			sent.add(message);
		}

		public boolean hasPermission(String name) {
			return staff && name.equals("cococore.staff");
		}
	};
	private Server server;
	private File file;

	@Before
	public void enable() throws Exception {
		server = new Server(plugins.getRoot());
		// The folder name comes from the name entry in plugin.yml, which the Server uses as the
		// plug-in's data folder.
		file = new File(plugins.getRoot(), "Coco/config.yml");
	}

	private Map<String, Object> config() throws IOException {
		try (FileInputStream in = new FileInputStream(file)) {
			return new Yaml().load(in);
		}
	}

	private void assertSends(String line, String... keys) throws IOException {
		Map<String, Object> config = config();
		List<String> expected = new ArrayList<>();
		for (String key : keys) {
			// The expected lines get their '&' codes turned into colour codes, as the plug-in is
			// expected to do; for example "&bReloaded" becomes the aqua colour code followed by
			// Reloaded.
			expected.add(ChatColor.translateAlternateColorCodes('&', (String) config.get(key)));
		}
		// Cleared first so that only the replies to this line are compared, in order.
		sent.clear();
		server.dispatch(player, line);
		assertEquals(expected, sent);
	}

	@Test
	public void enablingWritesTheDefaults() throws IOException {
		assertEquals(new Yaml().load(getClass().getResourceAsStream("/config.yml")), config());
	}

	@Test
	public void cocoAndHelpSendTheHelpLines() throws IOException {
		assertSends("coco", "spacetitle", "message1", "message2", "message3", "message4", "spacetitle");
		assertSends("help", "spacetitle", "message1", "message2", "message3", "message4", "spacetitle");
	}

	@Test
	public void coordsInfoAndRulesSendTheirLines() throws IOException {
		assertSends("coords", "spacetitle2", "coords1", "coords2", "coords3", "coords4", "spacetitle2");
		assertSends("info", "spacetitle4", "info1", "info2", "info3", "info4", "spacetitle4");
		assertSends("rules", "spacetitle1", "rule1", "rule2", "rule3", "rule4", "spacetitle1");
	}

	@Test
	public void staffNeedsThePermission() throws IOException {
		server.dispatch(player, "staff");
		assertEquals(List.of(ChatColor.RED + "You do not have permission for this command."), sent);
		staff = true;
		assertSends("staff", "spacetitle3perm", "staffperm1", "staffperm2", "staffperm3", "staffperm4", "staffperm5", "spacetitle3perm");
	}

	@Test
	public void reloadReadsTheEditedFile() throws IOException {
		Map<String, Object> config = config();
		config.put("reloadmessage", "&bReloaded");
		config.put("message1", "&dEdited");
		try (FileWriter out = new FileWriter(file)) {
			new Yaml().dump(config, out);
		}
		// Reload must pick up the edited file, so the expected reply is read from the new
		// reloadmessage.
		assertSends("coco reload", "reloadmessage");
		assertSends("coco", "spacetitle", "message1", "message2", "message3", "message4", "spacetitle");
	}

	@Test
	public void theConsoleGetsOneLine() {
		server.dispatch(sent::add, "rules");
		assertEquals(List.of("The console ran the command"), sent);
	}
}
