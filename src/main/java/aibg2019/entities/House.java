/*
 * House building, finished once its tick count exceeds TIME_TO_BUILD_HOUSE; passTimeWeapon is
 * always false, so Player never adds weapons to a house's stock.
 */
package aibg2019.entities;

import aibg2019.games.GameParameters;

public class House extends Building {

    public House(int x, int y, int id) {
        super(x, y, id, GameParameters.HOUSE_HEALTH, "HOUSE");
    }

    @Override
    public boolean passTime() {
        timeSinceBuilding++;
        if (timeSinceBuilding <= GameParameters.TIME_TO_BUILD_HOUSE) {
            return false;
        }
        return true;
    }

    @Override
    public String getStringType() {
        return "House";
    }


    @Override
    public boolean passTimeWeapon() { return false; }
}
