package aibg2019.entities;

import aibg2019.weapons.ArrowWeapon;
import aibg2019.weapons.Weapon;

public class ArrowFortress extends Fortress {

    public ArrowFortress(int x, int y, int id) {
        super(x, y, id, 60, "ARROW_FORTRESS");
    }

    @Override
    public boolean passTime() {
        timeSinceBuilding++;
        if (timeSinceBuilding <= 5) {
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
        if (timeSinceMakeWeapon <= 10) {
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
