/*
 * Fortress that makes swords, built once its tick count passes TIME_TO_BUILD_SWORD_FORTRESS. Its
 * passTimeWeapon returns true on the tick after TIME_TO_CREATE_SWORD; Player.passTimeWeapon then
 * grows the stock and resets the counter. takeWeapon converts one stocked unit into a SwordWeapon
 * for the given player and returns null once the stock is zero.
 */
package aibg2019.entities;

import aibg2019.games.GameParameters;
import aibg2019.weapons.SwordWeapon;
import aibg2019.weapons.Weapon;

public class SwordFortress extends Fortress {

    public SwordFortress(int x, int y, int id) {
        super(x, y, id, GameParameters.SWORD_FORTRESS_HEALTH, "SWORD_FORTRESS");
    }

    @Override
    public boolean passTime() {
        timeSinceBuilding++;
        if (timeSinceBuilding <= GameParameters.TIME_TO_BUILD_SWORD_FORTRESS) {
            return false;
        }
        return true;
    }

    @Override
    public String getStringType() {
        return "SwordFortress";
    }

    @Override
    public boolean passTimeWeapon() {
        timeSinceMakeWeapon++;
        if (timeSinceMakeWeapon <= GameParameters.TIME_TO_CREATE_SWORD) {
            return false;
        }
        return true;
    }

    @Override
    public Weapon takeWeapon(Player player) {
        if (numWeapons > 0) {
            Weapon w = new SwordWeapon(player);
            numWeapons--;
            return w;
        }
        return null;
    }

}
