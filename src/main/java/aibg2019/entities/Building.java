/*
 * Common state for player structures: a construction tick counter, a weapon-production tick
 * counter, a stock of finished weapons (all starting at zero) and a type tag. Subclasses decide in
 * passTime and passTimeWeapon when each counter has run long enough, and Player reads those
 * results to finish buildings and grow the stock.
 */
package aibg2019.entities;

public abstract class Building extends Entity {
    protected int timeSinceBuilding;
    /**
     * Finished weapons waiting to be taken; Player.passTimeWeapon raises it only while below
     * MAX_WEAPONS.
     */
    protected int numWeapons;
    protected int timeSinceMakeWeapon;
    protected String itemType;

    public Building(int x, int y, int id, int health, String itemType) {
        super(x, y, id, health);
        timeSinceBuilding = 0;
        numWeapons = 0;
        timeSinceMakeWeapon = 0;
        this.itemType = itemType;
    }

    public String getItemType() {
        return itemType;
    }

    public abstract boolean passTime();

    public int getNumWeapons() { return numWeapons; }

    public void setNumWeapons(int n) {numWeapons = n; }

    public void incrNumWeapons() { numWeapons++; }

    public int getTimeSinceBuilding() { return timeSinceBuilding; }

    // resets the weapon production timer
    public void setTimeSinceMakeWeapon(int n) {timeSinceMakeWeapon = n; }

    public  int getTimeSinceMakeWeapon() { return timeSinceMakeWeapon; }

    abstract public boolean passTimeWeapon();

    @Override
    public String toString() {
        return getStringType() + " position: (" + x + " " + y + "), hp: " + health + " " + "\n";
    }

    @Override
    public void takeDamage(int damage) {
        health -= damage;
    }
}
