/*
 * A shield that absorbs damage instead of being used: takeDamage subtracts from health, which
 * starts at SHIELD_MAX_HEALTH, and removes the shield from its owner once health is zero or below.
 */
package aibg2019.weapons;

import aibg2019.entities.Player;
import aibg2019.games.GameParameters;

public class ShieldWeapon extends Weapon {

	private int health;
	
	public ShieldWeapon() {
		super();
	}
	
	public ShieldWeapon(Player player) {
		super(player);
		health = GameParameters.SHIELD_MAX_HEALTH;
	}

	@Override
	public String getType() {
		return "Shield";
	}
	
	public int getHealth() {
		return health;
	}

	@Override
	public void useWeapon() {
		// do nothing
	}

	@Override
	public void takeDamage(int num) {
		health -= num;
		if (health <= 0)
			myPlayer.removeWeapon(this);
	}

}
