package aibg2019.shops;

/**
 * One kind per shop type. Each successful reduce gives the player one unit.
 */
public enum Resources {
    METAL,
    WOOD,
    STONE;
}
