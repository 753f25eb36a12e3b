package aibg2019.weapons;

import aibg2019.entities.Player;
import aibg2019.games.GameParameters;

public class ArrowWeapon extends Weapon {

	private int num_of_arrows;
	
	/**
	 * No player is set and the arrow count stays at zero.
	 */
	public ArrowWeapon() {
		super();
	}
	
	public ArrowWeapon(Player player) {
		super(player);
		num_of_arrows = GameParameters.MAX_ARROWS;
	}

	@Override
	public String getType() {
		return "Arrow";
	}
	
	public int getNum_of_arrows() {
		return num_of_arrows;
	}

	// each use spends one arrow; the weapon is dropped when none are left
	@Override
	public void useWeapon() {
		this.num_of_arrows--;
		// With MAX_ARROWS at 2, the second use drops the weapon.
		if(num_of_arrows == 0)
			myPlayer.removeWeapon(this);
	}

	// nothing basically
	@Override
	public void takeDamage(int num) {
	}

}
