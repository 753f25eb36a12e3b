/*
 * Base for items that have a grid position, an id and health. Subclasses decide how takeDamage
 * changes health and what type label getStringType reports. Fields are protected, so subclasses
 * can change position and health directly.
 */
package aibg2019.entities;

import aibg2019.items.Item;

public abstract class Entity implements Item {
    protected int x;
    protected int y;
    protected int id;
    protected int health;

    public Entity(int x, int y, int id, int health) {
        this.x = x;
        this.y = y;
        this.id = id;
        this.health = health;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getId() {
        return id;
    }

    public int getHealth() {
        return health;
    }

    public abstract void takeDamage(int damage);

    public abstract String getStringType();
}
