package aibg2019.entities;

import aibg2019.weapons.SwordWeapon;
import aibg2019.weapons.Weapon;

public class SwordFortress extends Fortress {

    public SwordFortress(int x, int y, int id) {
        super(x, y, id, 60, "SWORD_FORTRESS");
    }

    @Override
    public boolean passTime() {
        timeSinceBuilding++;
        if (timeSinceBuilding <= 4) {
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
        if (timeSinceMakeWeapon <= 10) {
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
