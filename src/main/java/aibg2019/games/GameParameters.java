/*
 * Holds the game's tuning constants as compile-time ints that the game logic reads directly. Game
 * uses GAME_TIMEOUT as its starting turn budget, RANGE_DISTANCE as arrow reach and FORTRESS_HEALTH
 * for new base fortresses.
 */
package aibg2019.games;

public class GameParameters {

    //GLOBAL
    public static final int MAX_TIME = 6000000;
    /**
     * Number of cells rangedAttack scans outward, so targets 1 to 3 cells away can be hit,
     * diagonals included.
     */
    public static final int RANGE_DISTANCE = 3;
    public static final int MELEE_DISTANCE = 1;
    public static final int ILLEAGAL_MOVES = 10;

    //BUILDING
    public static final int TIME_TO_BUILD_FORTRESS = 3;
    public static final int TIME_TO_BUILD_SHIELD_FORTRESS = 3;
    public static final int TIME_TO_BUILD_SWORD_FORTRESS = 4;

    public static final int TIME_TO_BUILD_HOUSE = 2;
    public static final int TIME_TO_BUILD_ARROW_FORTRESS = 5;

    public static final int TIME_TO_CREATE_SHIELD = 7;
    public static final int TIME_TO_CREATE_SWORD = 10;
    public static final int TIME_TO_CREATE_ARROW = 10;

    public static final int HOUSE_HEALTH = 40;
    /**
     * Health given to a base Fortress when buildFortress upgrades a House.
     */
    public static final int FORTRESS_HEALTH = 50;

    public static final int SWORD_FORTRESS_HEALTH = 60;
    public static final int SHIELD_FORTRESS_HEALTH = 60;
    public static final int ARROW_FORTRESS_HEALTH = 60;

    public static final int PUNISHMENT = 10;

    //MAP
    public static final int GAME_TIMEOUT = 4000;
    public static final int TIME_TO_REFILL = 3;
    public static final int RESOURCE_VALUE = 10;

    //ENTITIES
    public static final int MAX_WEAPONS = 5;

    public static final int SWORD_MAX_SWINGS = 5;
    public static final int SWORD_DAMAGE = 10;

    public static final int SHIELD_MAX_HEALTH = 30;

    public static final int MAX_ARROWS = 5;
    public static final int ARROW_DAMAGE = 5;

    //PLAYER
    public static final int LIVES = 5;
    public static final int PLAYER_HEALTH = 100;
    public static final int MAX_RESOURCES = 5;

    //SCORE
    public static final int SCORE_FOR_KILL = 300;
    public static final int SCORE_FOR_HOUSE = 20;
    public static final int SCORE_FOR_FORTRESS = 5;
    public static final int SCORE_FOR_SWORDFORTRESS = 5;
    public static final int SCORE_FOR_SHIELDFORTRESS = 5;
    public static final int SCORE_FOR_ARROWFORTRESS = 5;

    public static final int SCORE_FOR_HOUSE_DESTROY = 40;
    public static final int SCORE_FOR_FORTRESS_DESTROY = 50;
    public static final int SCORE_FOR_SWORDFORTRESS_DESTROY = 60;
    public static final int SCORE_FOR_SHIELDFORTRESS_DESTROY = 60;
    public static final int SCORE_FOR_ARROWFORTRESS_DESTROY = 60;

    //MAP
    public static final int HEIGHT = 20;
    public static final int WIDTH = 25;
}
