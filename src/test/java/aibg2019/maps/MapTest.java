/*
 * Loads the map from the shipped config and checks which shop class sits on each of four tiles,
 * then writes bad config files into a temporary directory. Each bad file, and a missing path, must
 * make the Map constructor throw ConfigException.
 */
package aibg2019.maps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import aibg2019.games.ConfigException;
import aibg2019.shops.MetalShop;
import aibg2019.shops.StoneShop;
import aibg2019.shops.WoodShop;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MapTest {

	@TempDir
	Path dir;

	@Test
	public void loadsShippedMap() {
		Map map = new Map(Paths.get("src/main/resources/maps/mapConfig.txt"));
		assertEquals(WoodShop.class, map.getItem(8, 5).getClass());
		assertEquals(MetalShop.class, map.getItem(9, 5).getClass());
		assertEquals(StoneShop.class, map.getItem(10, 5).getClass());
		assertEquals(WoodShop.class, map.getItem(20, 5).getClass());
		// (9,6), player 1's start in the game tests, holds no item.
		assertNull(map.getItem(9, 6));
	}

	@Test
	public void rejectsBadConfigs() throws IOException {
		// Each bad case departs in one way from twenty rows of 25 zeros.
		String row = "0".repeat(25);
		List<String> unequal = new ArrayList<>(Collections.nCopies(20, row));
		unequal.set(3, "0");
		List<String> unknown = new ArrayList<>(Collections.nCopies(20, row));
		unknown.set(3, "x" + "0".repeat(24));
		// The cases are an empty file, one short row, only nineteen rows, and an unknown
		// character.
		for (List<String> lines : List.of(List.<String>of(), unequal, Collections.nCopies(19, row), unknown)) {
			Path file = Files.write(Files.createTempFile(dir, "map", ".txt"), lines);
			assertThrows(ConfigException.class, () -> new Map(file));
		}
		// A missing file is reported as ConfigException as well, not as an IOException.
		assertThrows(ConfigException.class, () -> new Map(dir.resolve("missing.txt")));
	}
}
