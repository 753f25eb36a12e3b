/*
 * A sword limited to SWORD_MAX_SWINGS uses. Each useWeapon call spends one swing, and the sword
 * leaves its owner's weapons when the count hits exactly zero; damage has no effect on it.
 */
package aibg2019.weapons;

import aibg2019.entities.Player;
import aibg2019.games.GameParameters;

public class SwordWeapon extends Weapon {

	private int swings;
	
	public SwordWeapon() {
		super();
	}
	
	public SwordWeapon(Player player) {
		super(player);
		swings = GameParameters.SWORD_MAX_SWINGS;
	}

	@Override
	public String getType() {
		return "Sword";
	}
	
	public int getSwings() {
		return swings;
	}

	@Override
	public void useWeapon() {
		swings--;
		if (swings == 0)
			this.myPlayer.removeWeapon(this);
	}

	@Override
	public void takeDamage(int num) {
		// nothing
	}

}
