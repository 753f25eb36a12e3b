/*
 * Holds one player's state: position with a spawn point, lives, kills, score, two weapon slots,
 * resource counts, and lists of finished and unfinished buildings. Attacks pick the most worn
 * weapon of a kind from the slots and damage a target. When a building drops to zero health, the
 * attack removes it from its owner's list, credits score for enemy buildings and clears its map
 * tile. passTimeBuilding and passTimeWeapon advance unfinished buildings into the built list and
 * fill finished buildings' weapon stock. Resource misuse and illegal moves share one countdown
 * that costs health when it runs out.
 */
package aibg2019.entities;

import aibg2019.games.GameParameters;
import aibg2019.maps.Map;
import aibg2019.shops.Resources;
import aibg2019.weapons.ArrowWeapon;
import aibg2019.weapons.ShieldWeapon;
import aibg2019.weapons.SwordWeapon;
import aibg2019.weapons.Weapon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Player extends Entity {
    private int    initX;
    private int    initY;
    private String teamName;
    /**
     * Map used to place finished buildings, flag tiles under construction and clear tiles of
     * destroyed buildings.
     */
    private Map map;
    private int    lives;
    private int    kills;
    private int    score;
    private Weapon weapon1;
    private Weapon weapon2;
    /**
     * Illegal moves left before a health penalty; starts at ILLEAGAL_MOVES and is restored to it
     * after each penalty and on reset.
     */
    private int    stupidMoves;
    /**
     * Buildings whose construction has finished; only these are ticked for weapon production.
     */
    private List<Building>            buildingList;
    /**
     * Buildings still counting down their construction time; passTimeBuilding moves them to
     * buildingList.
     */
    private List<Building>            notFinishedList;
    /**
     * Seeded with zero for WOOD, METAL and STONE in the constructor, so the int unboxing in
     * addResource, removeResource and canBuild never meets a missing key.
     */
    private HashMap<Resources, Integer> resourceMap;

    public Player(int x, int y, int id, Map map) {
        // Team name is left null with this constructor.
        this(x, y, id, null, map);
    }

    public Player(int x, int y, int id, String teamName, Map map) {
        super(x, y, id, GameParameters.PLAYER_HEALTH);
        this.initX = x;
        this.initY = y;
        this.teamName = teamName;
        this.map = map;
        lives = GameParameters.LIVES;
        kills = 0;
        score = 0;
        stupidMoves = GameParameters.ILLEAGAL_MOVES;
        weapon1 = null;
        weapon2 = null;
        buildingList = new ArrayList<>();
        notFinishedList = new ArrayList<>();
        resourceMap = new HashMap<>();
        resourceMap.put(Resources.WOOD, 0);
        resourceMap.put(Resources.METAL, 0);
        resourceMap.put(Resources.STONE, 0);
    }

    public int getInitX() {
        return initX;
    }

    public void setInitX(int initX) {
        this.initX = initX;
    }

    public int getInitY() {
        return initY;
    }

    public void setInitY(int initY) {
        this.initY = initY;
    }

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public int getScore() {
        return score;
    }

    public int getStupidMoves() {
        return stupidMoves;
    }
    /**
     * Each call spends one allowed illegal move; on reaching zero, health drops by PUNISHMENT and
     * the countdown starts over. With ILLEAGAL_MOVES of 3, the third call costs health and the
     * fourth begins a new round.
     */
    public void handleIllegalMoves() {
        stupidMoves--;
        if (stupidMoves == 0) {
            health -= GameParameters.PUNISHMENT;
            stupidMoves = GameParameters.ILLEAGAL_MOVES;
        }
    }

    public int getKills() {
        return kills;
    }

    public void setKills(int kills) {
        this.kills = kills;
    }

    /**
     * Adds the direction's offsets with no bounds or tile check and always returns true.
     */
    public boolean move(Direction d) {
        x += d.dx;
        y += d.dy;
        return true;
    }

    /**
     * Respawns at the initial point with full health, a fresh illegal-move countdown and empty
     * weapon slots, while resources and buildings are kept. True adds a kill and SCORE_FOR_KILL;
     * false costs a life. The Boolean is unboxed, so null throws a NullPointerException.
     */
    public void reset(Boolean winner) {
        this.x = initX;
        this.y = initY;
        stupidMoves = GameParameters.ILLEAGAL_MOVES;
        health = GameParameters.PLAYER_HEALTH;
        weapon1 = null;
        weapon2 = null;
        if (winner) {
            kills++;
            score += GameParameters.SCORE_FOR_KILL;
        }
        else {
            lives--;
        }
    }

    public void resetPosition() {
        this.x = initX;
        this.y = initY;
    }

    /**
     * Places the player at the given coordinates; the spawn point stays unchanged.
     */
    public void resetPosition(int oppositePlayerX, int oppositePlayerY) {
        this.x = oppositePlayerX;
        this.y = oppositePlayerY;
    }

    public void addBuilding(Building build) {
        buildingList.add(build);
    }

    /**
     * List.remove(Object) matches with equals and does nothing when the building is absent.
     */
    public void removeBuilding(Entity build) {
        buildingList.remove(build);
    }

    public List<Building> getBuildings() {
        return buildingList;
    }

    public void addNotFinishedBuilding(Building build) {
        notFinishedList.add(build);
        // The in-process flag is cleared again by passTimeBuilding when construction completes.
        map.setBuildingInProcess(build.getX(), build.getY(), true);
    }


    /**
     * Removes only from the unfinished list; the map flag set by addNotFinishedBuilding is left as
     * it is.
     */
    public void removeFinishedBuilding(Entity build) {
        notFinishedList.remove(build);
    }


    public List<Building> getNotFinishedBuildings() {
        return notFinishedList;
    }

    /**
     * Adds one unit only while the sum of all three resources is below MAX_RESOURCES; otherwise it
     * counts an illegal move. With a cap of 10 and 4 metal, 3 stone and 3 wood, the sum is 10, so
     * nothing is added.
     */
    public void addResource(Resources resource) {
        int metal = resourceMap.get(Resources.METAL);
        int stone = resourceMap.get(Resources.STONE);
        int wood = resourceMap.get(Resources.WOOD);
        int n =  resourceMap.get(resource);

        if (metal + stone + wood < GameParameters.MAX_RESOURCES) {
            n++;
            resourceMap.put(resource, n);
        } else {
            handleIllegalMoves();
        }
    }

    /**
     * Taking from an empty count leaves it at zero and counts an illegal move.
     */
    public void removeResource(Resources resource) {
        int n =  resourceMap.get(resource);

        if (n > 0) {
            n--;
            resourceMap.put(resource, n);
        } else {
            handleIllegalMoves();
        }
    }

    /**
     * Returns the live map, so changes through it alter this player's resources.
     */
    public HashMap<Resources, Integer> getResources() {
        return resourceMap;
    }

    public void setWeapon1(Weapon w) {
        weapon1 = w;
    }

    public void setWeapon2(Weapon w) {
        weapon2 = w;
    }

    public Weapon getWeapon1() {
        return weapon1;
    }

    public Weapon getWeapon2() {
        return weapon2;
    }

    /**
     * Compares by reference; if both slots hold the same object, both are cleared.
     */
    public void removeWeapon(Weapon w) {
        if (weapon1 == w) {
            weapon1 = null;
        }
        if (weapon2 ==w) {
            weapon2 = null;
        }
    }

    /**
     * With two shields, the one with lower health is returned, so damage and dropShield use the
     * weaker one; on equal health weapon2 is chosen.
     */
    public Weapon hasShield() {
        if (weapon1 instanceof ShieldWeapon && weapon2 instanceof ShieldWeapon) {
            return (((ShieldWeapon) weapon1).getHealth() < ((ShieldWeapon) weapon2).getHealth()) ? weapon1 : weapon2;
        } else if (weapon1 instanceof ShieldWeapon) {
            return weapon1;
        } else if (weapon2 instanceof ShieldWeapon) {
            return weapon2;
        } else {
            return null;
        }
    }

    /**
     * With two swords, the one reporting fewer swings is used; ties choose weapon2.
     */
    public Weapon hasSword() {
        if (weapon1 instanceof SwordWeapon && weapon2 instanceof  SwordWeapon) {
            return (((SwordWeapon) weapon1).getSwings() < ((SwordWeapon) weapon2).getSwings()) ? weapon1 : weapon2;
        } else if (weapon1 instanceof SwordWeapon) {
            return weapon1;
        } else if (weapon2 instanceof SwordWeapon) {
            return weapon2;
        } else {
            return null;
        }
    }

    /**
     * With two arrow weapons, the one with fewer arrows is used first; ties choose weapon2.
     */
    public Weapon hasArrows() {
        if (weapon1 instanceof ArrowWeapon && weapon2 instanceof  ArrowWeapon) {
            return (((ArrowWeapon) weapon1).getNum_of_arrows() < ((ArrowWeapon) weapon2).getNum_of_arrows()) ? weapon1 : weapon2;
        } else if (weapon1 instanceof ArrowWeapon) {
            return weapon1;
        } else if (weapon2 instanceof ArrowWeapon) {
            return weapon2;
        } else {
            return null;
        }
    }

    /**
     * Returns false when no sword is held. A null target still spends one use of the sword and
     * returns false. Otherwise the target takes SWORD_DAMAGE and the method returns true.
     * passivePlayer must be non-null whenever the target can be an enemy building.
     */
    public boolean swordAttack(Entity target, Player passivePlayer) {
        Weapon sword = hasSword();
        if (sword == null) {
            return false;
        } else {
            if (target == null) {
                sword.useWeapon();
                 return false;
            }
            sword.useWeapon();
            target.takeDamage(GameParameters.SWORD_DAMAGE);
            // Only buildings are removed here; a player brought to zero health is left for the
            // caller.
            if (target instanceof Building && target.getHealth() <= 0) {
                // Destroying one's own building gives no score; only the opponent's buildings earn
                // destroy points.
                if (buildingList.contains(target)) {
                    removeBuilding(target);
                } else {
                    passivePlayer.removeBuilding(target);
                    // Score depends on the type string; a type with no case adds nothing.
                    switch (target.getStringType()) {
                        case "House":
                            score += GameParameters.SCORE_FOR_HOUSE_DESTROY;
                            break;
                        case "Fortress":
                            score += GameParameters.SCORE_FOR_FORTRESS_DESTROY;
                            break;
                        case "ArrowFortress":
                            score += GameParameters.SCORE_FOR_ARROWFORTRESS_DESTROY;
                            break;
                        case "ShieldFortress":
                            score += GameParameters.SCORE_FOR_SHIELDFORTRESS_DESTROY;
                            break;
                        case "SwordFortress":
                            score += GameParameters.SCORE_FOR_SWORDFORTRESS_DESTROY;
                            break;
                    }
                }
                // The tile is cleared for own and enemy buildings alike.
                map.getTile(target.getX(), target.getY()).setItem(null);
            }
            return true;
        }
    }

    /**
     * Same flow as swordAttack, using the arrow weapon with the fewest arrows and ARROW_DAMAGE; a
     * null target also spends a use and returns false.
     */
    public boolean arrowAttack(Entity target, Player passivePlayer) {
        Weapon arrows = hasArrows();
        if (arrows == null) {
            return false;
        } else {
            if (target == null) {
                arrows.useWeapon();
                return false;
            }
            arrows.useWeapon();
            target.takeDamage(GameParameters.ARROW_DAMAGE);
            if (target instanceof Building && target.getHealth() <= 0) {
                if (buildingList.contains(target)) {
                    removeBuilding(target);
                } else {
                    passivePlayer.removeBuilding(target);
                    switch (target.getStringType()) {
                        case "House":
                            score += GameParameters.SCORE_FOR_HOUSE_DESTROY;
                            break;
                        case "Fortress":
                            score += GameParameters.SCORE_FOR_FORTRESS_DESTROY;
                            break;
                        case "ArrowFortress":
                            score += GameParameters.SCORE_FOR_ARROWFORTRESS_DESTROY;
                            break;
                        case "ShieldFortress":
                            score += GameParameters.SCORE_FOR_SHIELDFORTRESS_DESTROY;
                            break;
                        case "SwordFortress":
                            score += GameParameters.SCORE_FOR_SWORDFORTRESS_DESTROY;
                            break;
                    }
                }
                map.getTile(target.getX(), target.getY()).setItem(null);
            }
            return true;
        }
    }

    // shields absorb damage first; any overflow passes on to the next shield and then to health
    @Override
    public void takeDamage(int damage) {
        // A shield is judged by its health after the hit. Zero or more ends the call, while a
        // negative value becomes the damage carried on, so a shield left at -10 passes 10 on. At
        // most two shield steps run before health is reduced.
        Weapon shield = hasShield();
        if (shield != null) {
            shield.takeDamage(damage);
            if (((ShieldWeapon) shield).getHealth() >= 0) {
                return;
            }
            damage = 0 - ((ShieldWeapon) shield).getHealth();
        }
        shield = hasShield();
        if (shield != null) {
            shield.takeDamage(damage);
            if (((ShieldWeapon) shield).getHealth() >= 0) {
                return;
            }
            damage = 0 - ((ShieldWeapon) shield).getHealth();
        }
        health -= damage;
    }

    public boolean dropShield() {
        // The cast holds because hasShield returns only a ShieldWeapon or null; the shield with
        // lower health is the one dropped.
        ShieldWeapon shield = (ShieldWeapon) hasShield();
        if (shield == null) {
            return false;
        } else {
            removeWeapon(shield);
            return true;
        }
    }

    @Override
    public String getStringType() {
        return "Player";
    }

    /**
     * Ticks each unfinished building once. When passTime reports completion, it adds that type's
     * score, moves the building to the built list, places it on the map and clears the in-process
     * flag.
     */
    public void passTimeBuilding() {
        for (int i = 0; i < notFinishedList.size(); i++) {
            if (notFinishedList.get(i).passTime()) {
                switch (notFinishedList.get(i).getStringType()) {
                    case "House":
                        score += GameParameters.SCORE_FOR_HOUSE;
                        break;
                    case "Fortress":
                        score += GameParameters.SCORE_FOR_FORTRESS;
                        break;
                    case "ArrowFortress":
                        score += GameParameters.SCORE_FOR_ARROWFORTRESS;
                        break;
                    case "ShieldFortress":
                        score += GameParameters.SCORE_FOR_SHIELDFORTRESS;
                        break;
                    case "SwordFortress":
                        score += GameParameters.SCORE_FOR_SWORDFORTRESS;
                        break;
                }
                Building b = notFinishedList.get(i);
                buildingList.add(notFinishedList.get(i));
                map.setItem(b, b.getX(), b.getY());
                map.setBuildingInProcess(b.getX(), b.getY(), false);
                notFinishedList.remove(i);
                // Steps the index back after remove(i), so the element that shifted into slot i is
                // still ticked this turn.
                i--;
            }
        }
    }

    /**
     * Only buildings with stock below MAX_WEAPONS are ticked, so a full building's counter stays
     * where it is. Houses and plain fortresses always report false and never gain stock.
     */
    public void passTimeWeapon() {
        for (int i = 0; i < buildingList.size(); i++) {
            if (buildingList.get(i).getNumWeapons() < GameParameters.MAX_WEAPONS) {
                if (buildingList.get(i).passTimeWeapon()) {
                    buildingList.get(i).incrNumWeapons();
                    // Restarting at zero makes the next weapon again need more than the type's
                    // creation time in ticks.
                    buildingList.get(i).setTimeSinceMakeWeapon(0);
                }
            }
        }
    }

    /**
     * Checks the cost and, on success, pays it in the same call, so a true result has already
     * spent resources. Costs are: House 2 wood and 1 stone, ShieldFortress 2 metal, ArrowFortress
     * 1 wood and 4 metal, SwordFortress 1 wood and 3 metal, Fortress 2 wood and 3 stone. The
     * counts are checked first, so the removals never hit an empty count or trigger the
     * illegal-move penalty.
     */
    public boolean canBuild(Building building) {
        switch (building.getStringType()) {
            case "House" :
                if (resourceMap.get(Resources.WOOD) >= 2 && resourceMap.get(Resources.STONE) >= 1) {
                    removeResource(Resources.WOOD);
                    removeResource(Resources.WOOD);
                    removeResource(Resources.STONE);
                    return true;
                }
                return false;
            case "ShieldFortress" :
                if (resourceMap.get(Resources.METAL) >= 2) {
                    removeResource(Resources.METAL);
                    removeResource(Resources.METAL);
                    return true;
                }
                return false;
            case "ArrowFortress" :
                if (resourceMap.get(Resources.WOOD) >= 1 && resourceMap.get(Resources.METAL) >= 4) {
                    removeResource(Resources.WOOD);
                    removeResource(Resources.METAL);
                    removeResource(Resources.METAL);
                    removeResource(Resources.METAL);
                    removeResource(Resources.METAL);
                    return true;
                }
                return false;
            case "SwordFortress" :
                if (resourceMap.get(Resources.WOOD) >= 1 && resourceMap.get(Resources.METAL) >= 3) {
                    removeResource(Resources.WOOD);
                    removeResource(Resources.METAL);
                    removeResource(Resources.METAL);
                    removeResource(Resources.METAL);
                    return true;
                }
                return false;
            case "Fortress" :
                if (resourceMap.get(Resources.WOOD) >= 2 && resourceMap.get(Resources.STONE) >= 3) {
                    removeResource(Resources.WOOD);
                    removeResource(Resources.WOOD);
                    removeResource(Resources.STONE);
                    removeResource(Resources.STONE);
                    removeResource(Resources.STONE);
                    return true;
                }
                return false;
            // Unknown type strings cannot be built.
            default :
                return false;
        }
    }

}
