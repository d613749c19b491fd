/*
 * Runs the launcher with standard output captured, then checks the printed registry counts, the
 * first two and the last entries of the 111-entry Ink Craft tab listing, the first spawn egg entry
 * and the applied mixin count.
 */
package net.mcreator.inkcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class StartTest {
	@Test
	void theLauncherStartsTheModWithItsContentAndMixins() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			Launcher.main(new String[0]);
		} finally {
			// Restoring in finally keeps output working for later tests even if the launch throws.
			System.setOut(out);
		}
		List<String> lines = printed.toString(StandardCharsets.UTF_8).lines().toList();
		assertTrue(lines.containsAll(List.of("36 blocks", "122 items", "28 entity types", "12 sound events", "16 particle types")), lines.toString());
		int tab = lines.indexOf("Ink Craft: 111 entries");
		assertEquals(List.of("  ink_craft:inkrespawnerorange", "  ink_craft:ink_block"), lines.subList(tab + 1, tab + 3));
		// The header is followed by one indented line per entry, so tab + 111 is the last of the
		// 111.
		assertEquals("  ink_craft:octobrush_red", lines.get(tab + 111));
		int eggs = lines.indexOf("Spawn eggs (Ink Craft entries): 8 entries");
		assertEquals("  ink_craft:inkling_spawn_egg", lines.get(eggs + 1));
		assertTrue(lines.contains("11 mixins applied:"), lines.toString());
	}
}
