package aibg2019.entities;

public class House extends Building {

    public House(int x, int y, int id) {
        super(x, y, id, 40, "HOUSE");
    }

    @Override
    public boolean passTime() {
        timeSinceBuilding++;
        if (timeSinceBuilding <= 2) {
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
