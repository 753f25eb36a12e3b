/*
 * Abstract item holding a value and an item type name. Subclasses define when it is empty, what
 * reduce does for a player, and how game time advances it.
 */
package aibg2019.shops;

import aibg2019.entities.Player;
import aibg2019.games.Game;
import aibg2019.items.Item;

public abstract class Shop implements Item {
	protected int value;
	protected String itemType;

	public int getValue() {
		return this.value;
	}

	public abstract boolean isEmpty();

	public abstract boolean reduce(Player player);

	public abstract void passTime(Game game);
}
