/*
 * Fortress that makes arrow weapons. passTime reports it built after TIME_TO_BUILD_ARROW_FORTRESS
 * ticks. After that, Player.passTimeWeapon ticks passTimeWeapon, and on a true result it adds one
 * to the stock and resets the counter. takeWeapon turns one stocked unit into an ArrowWeapon for
 * the given player.
 */
package aibg2019.entities;

import aibg2019.games.GameParameters;
import aibg2019.weapons.ArrowWeapon;
import aibg2019.weapons.Weapon;

public class ArrowFortress extends Fortress {

    public ArrowFortress(int x, int y, int id) {
        super(x, y, id, GameParameters.ARROW_FORTRESS_HEALTH, "ARROW_FORTRESS");
    }

    @Override
    public boolean passTime() {
        timeSinceBuilding++;
        // With a limit of 3, calls one to three return false and every later call returns true.
        if (timeSinceBuilding <= GameParameters.TIME_TO_BUILD_ARROW_FORTRESS) {
            return false;
        }
        return true;
    }

    @Override
    public String getStringType() {
        return "ArrowFortress";
    }

    @Override
    public boolean passTimeWeapon() {
        timeSinceMakeWeapon++;
        if (timeSinceMakeWeapon <= GameParameters.TIME_TO_CREATE_ARROW) {
            return false;
        }
        return true;
    }

    @Override
    public Weapon takeWeapon(Player player) {
        if (numWeapons > 0) {
            Weapon w = new ArrowWeapon(player);
            numWeapons--;
            return w;
        }
        return null;
    }
}
