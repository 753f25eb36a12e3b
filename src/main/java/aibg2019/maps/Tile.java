/*
 * One map cell holding at most one Item, plus a flag marking a building in process there that
 * starts false.
 */
package aibg2019.maps;

import aibg2019.entities.Entity;
import aibg2019.items.Item;
import aibg2019.shops.Shop;

public class Tile {
	private Item item;
	private boolean buildingInProcess;
	
	public Tile() {
		this(null);
	}

	public Tile(Item i) {
		this.item = i;
		buildingInProcess = false;
	}
	
	public void setBuildingInProcess(boolean t) {
		buildingInProcess = t;
	}
	
	public boolean getBuildingInProcess() {
		return buildingInProcess;
	}
	
	/**
	 * Refuses and returns false only while the current item is both an Entity and a Shop;
	 * otherwise it replaces the item, including with null.
	 */
	public boolean setItem(Item it) {
		if (isEntity() && isShop())
			return false;
		
		this.item = it;
		return true;
	}
	
	public Item getItem() {
		return this.item;
	}

	public boolean isEntity() {
		if (this.item instanceof Entity)
			return true;
		else
			return false;
	}

	public boolean isShop() {
		if (this.item instanceof Shop)
			return true;
		else
			return false;
	}
}
