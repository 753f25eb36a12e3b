package aibg2019.entities;

import aibg2019.weapons.ShieldWeapon;
import aibg2019.weapons.Weapon;

public class ShieldFortress extends Fortress {

    public ShieldFortress(int x, int y, int id) {
        super(x, y, id, 60, "SHIELD_FORTRESS");
    }

    @Override
    public boolean passTime() {
        timeSinceBuilding++;
        if (timeSinceBuilding <= 3) {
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
        if (timeSinceMakeWeapon <= 7) {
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
