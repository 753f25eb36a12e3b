/*
 * The base for player weapons: subclasses supply the type name that toString returns, and decide
 * how use and damage wear them down, removing themselves through the owning player.
 */
package aibg2019.weapons;

import aibg2019.entities.Player;

public abstract class Weapon {
	protected Player myPlayer;
	private String type;

	public Weapon() {
	}

	public Weapon(Player player) {
		this.myPlayer = player;
	}

	public abstract String getType();

	public abstract void useWeapon();

	public abstract void takeDamage(int num);

	@Override
	public String toString() {
		return getType();
	}
}
