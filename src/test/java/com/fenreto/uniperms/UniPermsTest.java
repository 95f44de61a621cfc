/*
 * Checks UniPerms end to end on the stub server classes: each test writes a config.yml into a
 * fresh temporary folder, enables the plugin through Example.enable and then asks its handler or
 * reads the saved file back. alice holds "build" through SuperPerms, and an installed Permissions
 * plugin grants her "fly", so the node that comes back true shows which source answered.
 */
package com.fenreto.uniperms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class UniPermsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * alice's SuperPerms nodes: only "build", never "fly".
	 */
	private final Player alice = new Player("alice", Arrays.asList("build"));

	/**
	 * Enables UniPerms with this config.yml; the Permissions plugin, when
	 * installed, grants alice "fly".
	 */
	private UniPerms enable(String config, boolean permissions) throws IOException {
		Files.write(new File(folder.getRoot(), "config.yml").toPath(), config.getBytes());
		return Example.enable(folder.getRoot(), permissions ? Collections.singletonMap("alice", Arrays.asList("fly")) : null);
	}

	@Test
	public void hasAsksBothSources() throws IOException {
		// "build" and "fly" being true shows that both sources are asked; "kick" is in neither, so
		// has() gives false.
		PermissionHandler handler = enable("interfaces: {default: Permissions}", true).getHandler();
		assertTrue(handler.has(alice, "build"));
		assertTrue(handler.has(alice, "fly"));
		assertFalse(handler.has(alice, "kick"));
	}

	@Test
	public void superPermsOffFallsBackOnlyWithoutPermissionsPlugin() throws IOException {
		// With SuperPerms switched off and no Permissions plugin, "build" is still granted; the
		// next line shows it is denied once the plugin is installed, since its data lacks "build".
		assertTrue(enable("interfaces: {SuperPerms: false}", false).getHandler().has(alice, "build"));
		assertFalse(enable("interfaces: {SuperPerms: false}", true).getHandler().has(alice, "build"));
	}

	@Test
	public void disableSavesSettingsRead() throws IOException {
		enable("", false).onDisable();
		Object saved = new Yaml().load(new FileInputStream(new File(folder.getRoot(), "config.yml")));
		// An empty config makes every setting read fall back to its default, and onDisable writes
		// them all back; the map order here follows the order in which the plugin read them.
		assertEquals("{interfaces={Permissions=true, SuperPerms=true, default=SuperPerms}}", saved.toString());
	}
}
