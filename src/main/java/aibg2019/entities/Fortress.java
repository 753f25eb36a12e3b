/*
 * Plain fortress and base class for the weapon fortresses. It is finished once its tick count
 * exceeds TIME_TO_BUILD_FORTRESS, it never produces weapons, and takeWeapon yields null unless a
 * subclass overrides it.
 */
package aibg2019.entities;

import aibg2019.games.GameParameters;
import aibg2019.weapons.Weapon;

public class Fortress extends Building {

    public Fortress(int x, int y, int id, int health, String itemType) {
        super(x, y, id, health, itemType);
    }

    @Override
    public boolean passTime() {
        timeSinceBuilding++;
        if (timeSinceBuilding <= GameParameters.TIME_TO_BUILD_FORTRESS) {
            return false;
        }
        return true;
    }

    @Override
    public String getStringType() {
        return "Fortress";
    }

    @Override
    public boolean passTimeWeapon() { return false; }

    public Weapon takeWeapon(Player player) { return null; }
}
