/*
 * Fortress that makes shields. It counts as built after more than TIME_TO_BUILD_SHIELD_FORTRESS
 * construction ticks; then each passTimeWeapon tick moves toward the next shield, which
 * Player.passTimeWeapon adds to the stock while resetting the counter. takeWeapon spends one
 * stocked unit to create a ShieldWeapon with the given player, or returns null when the stock is
 * empty.
 */
package aibg2019.entities;

import aibg2019.games.GameParameters;
import aibg2019.weapons.ShieldWeapon;
import aibg2019.weapons.Weapon;

public class ShieldFortress extends Fortress {

    public ShieldFortress(int x, int y, int id) {
        super(x, y, id, GameParameters.SHIELD_FORTRESS_HEALTH, "SHIELD_FORTRESS");
    }

    @Override
    public boolean passTime() {
        timeSinceBuilding++;
        if (timeSinceBuilding <= GameParameters.TIME_TO_BUILD_SHIELD_FORTRESS) {
            return false;
        }
        return true;
    }

    @Override
    public String getStringType() {
        return "ShieldFortress";
    }

    @Override
    public boolean passTimeWeapon() {
        timeSinceMakeWeapon++;
        if (timeSinceMakeWeapon <= GameParameters.TIME_TO_CREATE_SHIELD) {
            return false;
        }
        return true;
    }

    @Override
    public Weapon takeWeapon(Player player) {
        if (numWeapons > 0) {
            Weapon w = new ShieldWeapon(player);
            numWeapons--;
            return w;
        }
        return null;
    }
}
