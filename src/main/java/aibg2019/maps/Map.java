/*
 * Builds the game board from a text file in which each character is one tile: 'm', 's' and 'w'
 * place metal, stone and wood shops, and '0' places an empty tile. The constructor first fills a
 * grid of empty tiles. loadMap then reads the file, checks that it is non-empty, rectangular and
 * of the size set in GameParameters, and replaces the grid. The coordinate methods take x as the
 * column and y as the row and index tiles[y][x]. The queries test the type of the Item a tile
 * holds, and toString writes the shop layout back in the file's letter format.
 */
package aibg2019.maps;

import aibg2019.entities.ArrowFortress;
import aibg2019.entities.Entity;
import aibg2019.entities.Fortress;
import aibg2019.entities.House;
import aibg2019.entities.Player;
import aibg2019.entities.ShieldFortress;
import aibg2019.entities.SwordFortress;
import aibg2019.games.ConfigException;
import aibg2019.games.GameParameters;
import aibg2019.items.Item;
import aibg2019.shops.MetalShop;
import aibg2019.shops.Shop;
import aibg2019.shops.StoneShop;
import aibg2019.shops.WoodShop;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;

public class Map {
	// I want my board to be 20X25 by default;
	private int height;
	private int width;
	/**
	 * Indexed as tiles[row][column]. loadMap replaces the whole array, so an array obtained
	 * earlier from getTiles no longer reflects the map.
	 */
	private Tile[][] tiles;

	public Map (Path configFile) {
		this(GameParameters.HEIGHT, GameParameters.WIDTH, configFile);
		// 20 rows 25 columns is default size
	}

	/**
	 * rows and columns size only the placeholder grid; loadMap then overwrites height, width and
	 * tiles from the file.
	 */
	public Map(int rows, int columns, Path configFile) {
		this.height = rows;
		this.width = columns;
		this.tiles = new Tile[rows][];

		for (int i = 0; i < tiles.length; i++) {
			this.tiles[i] = new Tile[columns];
			for (int j = 0; j < tiles[i].length; j++) {
				this.tiles[i][j] = new Tile();
			}
		}

		loadMap(configFile);
	}

	public void loadMap(Path configFile) {
		List<String> lines;
		try {
			lines = Files.readAllLines(configFile);
		} catch (IOException e) {
			throw new ConfigException(e);
		}

		// Checked before validLines, which reads the first line and would throw on an empty list.
		if (lines.size() == 0)
			throw new ConfigException("Empty file found on: " + configFile.toString());

		if (!validLines(lines))
			throw new ConfigException("Lines are not of equal length in: " + configFile.toString());

		// Height comes from the line count and width from the line length, so 3 lines of 4
		// characters give height 3 and width 4.
		height = lines.size();
		width = lines.get(0).length();

		if (width != GameParameters.WIDTH || height != GameParameters.HEIGHT)
			throw new ConfigException("Map configuration is not 40x20!");

		tiles = new Tile[height][];
		
		for (int i = 0; i < height; i++) {
			String line = lines.get(i);
			char[] row = line.toCharArray();
			tiles[i] = new Tile[width];

			for (int j = 0; j < width; j++) {
				// Shops receive (row, column) as their constructor arguments, and any character
				// other than the four accepted ones aborts the whole load.
				char c = row[j];
				switch (c) {
				case 'm':
					tiles[i][j] = new Tile(new MetalShop(i, j));
					break;
				case 's':
					tiles[i][j] = new Tile(new StoneShop(i, j));
					break;
				case 'w':
					tiles[i][j] = new Tile(new WoodShop(i, j));
					break;
				case '0':
					tiles[i][j] = new Tile();
					break;
				default:
					throw new ConfigException("Illegal character found: " + c);
				}
			}
		}

	}

	/**
	 * Returns true when every line has the same length as the first one; the caller must pass a
	 * non-empty list.
	 */
	private boolean validLines(List<String> lines) {
		int supposedWidth = lines.get(0).length();
		for (String line : lines) {
			if (line.length() != supposedWidth)
				return false;
		}
		return true;
	}
	
	/**
	 * The bounds tests come before tiles[y][x] is read, so short-circuiting stops out-of-range
	 * coordinates from throwing; a tile with a building in process also counts as invalid.
	 */
	public boolean isValidPosition(int x, int y) {
		if (x < 0 || x >= width || y < 0 || y >= height || (tiles[y][x].getBuildingInProcess() == true))
			return false;
		
		return true;
	}
	
	/**
	 * Uses the same bounds test as isValidPosition but without the building check.
	 */
	public boolean isInsideMap(int x, int y) {
		if (x < 0 || x >= width || y < 0 || y >= height)
			return false;
		
		return true;
	}

	/**
	 * Out-of-range coordinates throw ArrayIndexOutOfBoundsException here and in the other
	 * accessors that index tiles directly.
	 */
	public boolean isShop(int x, int y) {
		return tiles[y][x].isShop();		
	}
	
	public boolean isEntity(int x, int y) {
		return tiles[y][x].isEntity();
	}
	
	/**
	 * Recognizes only the three fortress subclasses; any other item, or an empty tile, gives null.
	 */
	public Fortress getFortress(int x, int y) {
		if (	(tiles[y][x].getItem() instanceof ShieldFortress)
				|| (tiles[y][x].getItem() instanceof SwordFortress)
				|| (tiles[y][x].getItem() instanceof ArrowFortress))
			return (Fortress) tiles[y][x].getItem();
		else
			return null;
	}
	
	public Shop canPurchase(Player player, int x, int y) {
		if (tiles[y][x].getItem() instanceof Shop)
			return (Shop) tiles[y][x].getItem();
		
		return null;
	}
	
	public boolean isFortress(int x, int y) {
		// True only for a Fortress whose getStringType is exactly "Fortress".
		if(tiles[y][x].getItem() instanceof Fortress f && f.getStringType().equals("Fortress"))
			return true;
		else
			return false;
		
	}
	
	public boolean isHouse(int x, int y) {
		if(tiles[y][x].getItem() instanceof House)
			return true;
		else
			return false;
	}
	
	/**
	 * The boolean from Tile.setItem is not passed back to the caller.
	 */
	public void setItem(Item i, int x, int y) {
		tiles[y][x].setItem(i);
	}
	
	public Item getItem(int x, int y) {
		return tiles[y][x].getItem();
	}
	
	/**
	 * Entities share the tile's single item slot, so placing one replaces any shop or other item
	 * already there.
	 */
	public void setEntity(Entity e, int x, int y) {
		this.tiles[y][x].setItem(e);
	}
	
	public Entity getEntity(int x, int y) {
		if (tiles[y][x].getItem() instanceof Entity) {
			return (Entity) tiles[y][x].getItem();
		}
		else
			return null;
	}
	
	/**
	 * While the flag is true, isValidPosition rejects this tile.
	 */
	public void setBuildingInProcess(int x, int y, boolean b) {
		tiles[y][x].setBuildingInProcess(b);
	}
	
	public Tile[][] getTiles() {
		return tiles;
	}

	public Tile getTile(int x, int y) {
		return tiles[y][x];
	}
	
	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Only shops are written as letters; entities, houses and empty tiles all print as '0',
		// with one line per row.
		for (Tile[] row : tiles) {
			for (Tile t : row)
				sb.append(t.getItem() instanceof MetalShop ? 'm' : t.getItem() instanceof StoneShop ? 's' : t.getItem() instanceof WoodShop ? 'w' : '0');
			sb.append('\n');
		}
		return sb.toString();
	}
}
