/*
 * A metal source on the map that starts with RESOURCE_VALUE units and gives a player one metal per
 * reduce call until its stock is empty.
 */
package aibg2019.shops;

import aibg2019.entities.Player;
import aibg2019.games.Game;
import aibg2019.games.GameParameters;

public class MetalShop extends Shop{
	// I need here values of shop, type of shop and its position
	private int x;
	private int y;
	protected int time = 0;

	
	public MetalShop(int x, int y) {
		this.x = x;
		this.y = y;
		this.value = GameParameters.RESOURCE_VALUE;
		this.itemType = "METAL_SHOP";
	}
	
	public int getX() {
		return this.x;
	}
	
	public int getY() {
		return this.y;
	}
	
	public boolean isEmpty() {
		if (this.value == 0)
			return true;
		else
			return false;
	}
	
	@Override
	public boolean reduce(Player player){
		if (isEmpty() == false){
			this.value--;
			player.addResource(Resources.METAL);
			return true;
		}
		return false;
	}
	
	/**
	 * time grows on every call. Once it reaches TIME_TO_REFILL, an empty shop is refilled, passed
	 * to game.removeShop, and its counter is reset. Because time resets only on a refill, a shop
	 * emptied after the threshold refills on its next call.
	 */
	public void passTime(Game game) {
		time++;
		if (time < GameParameters.TIME_TO_REFILL)
			return;
		
		if (this.value == 0) {
			this.value = GameParameters.RESOURCE_VALUE;
			game.removeShop(this);
			time = 0;
		}
	}
}
