/*
 * Runs one two-player, turn-based match on a Map. It checks each player's action code, applies it
 * and decides the winner. doAction is the single entry point for a turn: it ticks empty shops and
 * the acting player's building and weapon timers, sends the action string to one of the action
 * methods, penalizes illegal moves, passes the turn, resolves deaths and lives, and counts down
 * the turn budget. Every action method maps the 1/2 player number to a Player and targets cells
 * offset by the Direction's dx/dy. Both players must be set before any action, and once winner is
 * non-null doAction throws.
 */
package aibg2019.games;

import aibg2019.entities.ArrowFortress;
import aibg2019.entities.Direction;
import aibg2019.entities.Entity;
import aibg2019.entities.Fortress;
import aibg2019.entities.House;
import aibg2019.entities.Player;
import aibg2019.entities.ShieldFortress;
import aibg2019.entities.SwordFortress;
import aibg2019.maps.Map;
import aibg2019.shops.Resources;
import aibg2019.shops.Shop;
import aibg2019.weapons.Weapon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class Game implements Serializable {
    private int id;
    /**
     * Whose turn it is: 0 for player1, 1 for player2. doAction flips it after every accepted call,
     * whether the action was legal or not.
     */
    private int nextPlayer;
    private Map map;
    private Player player1;
    private Player player2;
    /**
     * Remaining actions, counted per doAction call rather than per round. With GAME_TIMEOUT at
     * 4000 and strict alternation, each player gets 2000 actions.
     */
    private int turn;
    /**
     * Shops that ran out of stock. Each one gets passTime at the start of every turn until
     * removeShop drops it.
     */
    private ArrayList<Shop> emptyShops;

    /**
     * Null while the game runs. Set to 1 or 2 for the winning player, or to 3 when the timeout
     * ends with equal score and equal health.
     */
    public Integer winner;



    /**
     * Players start as null and must be set through setPlayer1 and setPlayer2, or every action
     * throws ConfigException.
     */
    public Game(Map map) {
        this(map, null, null, randomId());
    }
    public Game(Map map, int id) {
        this(map, null, null, id);
    }
    /**
     * Produces a random non-negative id below Integer.MAX_VALUE.
     */
    private static int randomId() {
        return new Random().nextInt(Integer.MAX_VALUE);
    }
    public Game(Map map, Player player1, Player player2) {
        this(map, player1, player2, randomId());
    }

    /**
     * Every constructor ends up here, so player1 always moves first and turn starts at the full
     * timeout.
     */
    public Game(Map map, Player player1, Player player2, int id) {
        this.id = id;
        this.map = map;
        this.player1 = player1;
        this.player2 = player2;

        winner = null;

        this.emptyShops = new ArrayList<>();

        this.nextPlayer = 0;
        this.turn = GameParameters.GAME_TIMEOUT;
    }


    /**
     * Applies one action for playerID and returns whether it was legal. An illegal or unrecognized
     * action still uses up the turn and a turn count.
     */
    public boolean doAction(String action, int playerID) {
        if(this.winner != null) {
            throw new GameFinishedException("Game is finished!");
        }
        if(player1 == null || player2 == null) {
            throw new ConfigException("Players not defined!");
        }

        // Loops over a copy so that emptyShops can change during passTime without a
        // ConcurrentModificationException. Shops tick even if the player check below then throws.
        if(!this.emptyShops.isEmpty()) {
            for(Shop shop: new ArrayList<>(this.emptyShops)) {
                shop.passTime(this);
            }
        }

        int player;
        // Only the player whose turn it is may act. A call from the other player, or an unknown
        // id, throws before that player's timers tick, and nextPlayer is left unchanged.
        if(this.nextPlayer == 0 && this.player1.getId() == playerID) {
            player = 1;
            this.player1.passTimeBuilding();
            this.player1.passTimeWeapon();
        }
        else if(this.nextPlayer == 1 && this.player2.getId() == playerID) {
            player = 2;
            this.player2.passTimeBuilding();
            this.player2.passTimeWeapon();
        }
        else {
            throw new GameException("Igrac " + playerID + " nije deo igre");
        }

        // Directional codes end in w/a/s/d for north/west/south/east, as in the plain move codes.
        // Ranged codes with two letters add the diagonals, for example "aawd" means north-east.
        // Any other string falls to default and counts as illegal.
        boolean legalMove = switch (action) {
            case "lw" -> this.loseResource(Resources.WOOD, player);
            case "ls" -> this.loseResource(Resources.STONE, player);
            case "lm" -> this.loseResource(Resources.METAL, player);
            case "trw" -> this.takeResource(Direction.NORTH, player);
            case "trs" -> this.takeResource(Direction.SOUTH, player);
            case "trd" -> this.takeResource(Direction.EAST, player);
            case "tra" -> this.takeResource(Direction.WEST, player);
            case "w" -> this.move(Direction.NORTH, player);
            case "a" -> this.move(Direction.WEST, player);
            case "s" -> this.move(Direction.SOUTH, player);
            case "d" -> this.move(Direction.EAST, player);
            case "bhw" -> this.buildHouse(Direction.NORTH, player);
            case "bhs" -> this.buildHouse(Direction.SOUTH, player);
            case "bhd" -> this.buildHouse(Direction.EAST, player);
            case "bha" -> this.buildHouse(Direction.WEST, player);
            case "saw" -> this.swordAttack(Direction.NORTH, player);
            case "sas" -> this.swordAttack(Direction.SOUTH, player);
            case "sad" -> this.swordAttack(Direction.EAST, player);
            case "saa" -> this.swordAttack(Direction.WEST, player);
            case "bfw" -> this.buildFortress(Direction.NORTH, player, Fortress.class);
            case "bfs" -> this.buildFortress(Direction.SOUTH, player, Fortress.class);
            case "bfd" -> this.buildFortress(Direction.EAST, player, Fortress.class);
            case "bfa" -> this.buildFortress(Direction.WEST, player, Fortress.class);
            case "dsh" -> this.dropShield(player);
            case "tww" -> this.takeWeapon(Direction.NORTH, player, action);
            case "tws" -> this.takeWeapon(Direction.SOUTH, player, action);
            case "twd" -> this.takeWeapon(Direction.EAST, player, action);
            case "twa" -> this.takeWeapon(Direction.WEST, player, action);
            case "bshfw" -> this.buildFortress(Direction.NORTH, player, ShieldFortress.class);
            case "bshfs" -> this.buildFortress(Direction.SOUTH, player, ShieldFortress.class);
            case "bshfd" -> this.buildFortress(Direction.EAST, player, ShieldFortress.class);
            case "bshfa" -> this.buildFortress(Direction.WEST, player, ShieldFortress.class);
            case "bsfw" -> this.buildFortress(Direction.NORTH, player, SwordFortress.class);
            case "bsfs" -> this.buildFortress(Direction.SOUTH, player, SwordFortress.class);
            case "bsfd" -> this.buildFortress(Direction.EAST, player, SwordFortress.class);
            case "bsfa" -> this.buildFortress(Direction.WEST, player, SwordFortress.class);
            case "bafw" -> this.buildFortress(Direction.NORTH, player, ArrowFortress.class);
            case "bafs" -> this.buildFortress(Direction.SOUTH, player, ArrowFortress.class);
            case "bafd" -> this.buildFortress(Direction.EAST, player, ArrowFortress.class);
            case "bafa" -> this.buildFortress(Direction.WEST, player, ArrowFortress.class);
            case "aaw" -> this.rangedAttack(Direction.NORTH, player, action);
            case "aas" -> this.rangedAttack(Direction.SOUTH, player, action);
            case "aad" -> this.rangedAttack(Direction.EAST, player, action);
            case "aaa" -> this.rangedAttack(Direction.WEST, player, action);
            case "aawa" -> this.rangedAttack(Direction.NORTH_WEST, player, action);
            case "aawd" -> this.rangedAttack(Direction.NORTH_EAST, player, action);
            case "aasa" -> this.rangedAttack(Direction.SOUTH_WEST, player, action);
            case "aasd" -> this.rangedAttack(Direction.SOUTH_EAST, player, action);
            default -> false;
        };

        // nextPlayer has not flipped yet, so it still names the player who just acted.
        if(!legalMove) {
            if(nextPlayer == 0) {
                this.player1.handleIllegalMoves();
            }
            else {
                this.player2.handleIllegalMoves();
            }
        }
        this.nextPlayer = (this.nextPlayer + 1) % 2;

        // A player at zero health or below is reset with false and the opponent with true. player1
        // is checked first, so if both are down at once only player1's branch runs.
        if(this.player1.getHealth() <= 0) {
            this.player1.reset(false);
            this.player2.reset(true);
        }
        else if(this.player2.getHealth() <= 0) {
            this.player1.reset(true);
            this.player2.reset(false);
        }

        // Running out of lives ends the game at once. player1 is checked first, so player2 wins
        // when both are at zero.
        if(this.player1.getLives() == 0) {
            this.winner = 2;
        }
        else if(this.player2.getLives() == 0) {
            this.winner = 1;
        }


        // Timeout tiebreak: the higher score wins, then the higher health, and otherwise the
        // result is 3. Example: scores 120 vs 120 and health 80 vs 60 give winner 1.
        this.turn--;
        if(this.turn == 0 && this.winner == null) {
            if (this.player1.getScore() > this.player2.getScore()) {
                this.winner = 1;
            }
            else if(this.player1.getScore() < this.player2.getScore()) {
                this.winner = 2;
            }
            else if(this.player1.getHealth() > this.player2.getHealth()) {
                this.winner = 1;
            }
            else if(this.player1.getHealth() < this.player2.getHealth()) {
                this.winner = 2;
            }
            else {
                this.winner = 3; // NERESENO
            }
        }

        return legalMove;
    }

    /**
     * Moves one cell only if the target is on the map, is neither a shop nor an entity, and is not
     * the opponent's cell. Otherwise it returns false and nothing moves.
     */
    public boolean move(Direction d, int playerNumber) {
        if(player1 == null || player2 == null) {
            throw new ConfigException("Players not defined!");
        }

        Player activePlayer = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;

        int newX = activePlayer.getX() + d.dx;
        int newY = activePlayer.getY() + d.dy;

        if(!map.isValidPosition(newX, newY)) {
            return false;
        }
        if( map.isShop(newX, newY) || map.isEntity(newX, newY)) {
            return false;
        }
        if(passive.getX() == newX && passive.getY() == newY) {
           return false;
        }
        else {
            activePlayer.move(d);
            return true;
        }


    }

    /**
     * Queues a level-1 House on the adjacent cell under the same occupancy rules as move. canBuild
     * decides whether the player can afford it. On success the house only enters the player's
     * unfinished list.
     */
    public boolean buildHouse(Direction d, int playerNumber) {
        if(player1 == null || player2 == null) {
            throw new ConfigException("Players not defined");
        }

        Player activePlayer = playerNumber == 1 ? player1 : player2;
        Player passive = playerNumber == 1 ? player2 : player1;

        int houseX = activePlayer.getX() + d.dx;
        int houseY = activePlayer.getY() + d.dy;

        if(!map.isValidPosition(houseX, houseY)) {
            return false;
        }

        if(map.isShop(houseX, houseY) || map.isEntity(houseX, houseY)) {
            return false;
        }

        if( passive.getX() == houseX && passive.getY() == houseY) {
            return false;
        }
        else {

            House house = new House(houseX, houseY, 1);
            if (activePlayer.canBuild(house)) {
                activePlayer.addNotFinishedBuilding(house);
                return true;
            }
            else {
                return false;
            }
        }



    }

    /**
     * Picks the upgrade by the class's simple name. A plain Fortress needs a House at the target,
     * and the Arrow, Shield and Sword variants need an existing fortress there. Any other class
     * returns false. The opponent's position is not checked, because the target cell must already
     * hold a building.
     */
    public boolean buildFortress(Direction d, int playerNumber, Class f) {

        if(player1 == null || player2 == null) {
            throw new ConfigException("Players not defined!");
        }

        Player activePlayer = playerNumber == 1 ? player1 : player2;

        int fortressX = activePlayer.getX() + d.dx;
        int fortressY = activePlayer.getY() + d.dy;
        if(!map.isValidPosition(fortressX,fortressY)) {
            return false;
        }
        if(map.isShop(fortressX, fortressY)) {
            return false;
        }

        if(f.getSimpleName().equals("Fortress")) {
            if(!map.isHouse(fortressX, fortressY)) {
                return false;
            }
            else {
                // Base fortresses get FORTRESS_HEALTH (50) and a type tag. The specialized
                // constructors take only position and level.
                Fortress fortress = new Fortress(fortressX,fortressY,1, GameParameters.FORTRESS_HEALTH,"FORTRESS");
                if(activePlayer.canBuild(fortress)) {
                    activePlayer.addNotFinishedBuilding(fortress);
                    // The new fortress replaces the current building, so the entity now at that
                    // cell is removed from the player's buildings.
                    activePlayer.removeBuilding(map.getEntity(fortressX,fortressY));
                    return true;
                }
                else {
                    return false;
                }
            }

        }
        else if(f.getSimpleName().equals("ArrowFortress") || f.getSimpleName().equals("ShieldFortress") || f.getSimpleName().equals("SwordFortress")) {
            if(!map.isFortress(fortressX, fortressY)) {
                return false;
            }
            else {
                Fortress fortress = null;
                switch (f.getSimpleName()) {
                    case "ArrowFortress":
                        fortress = new ArrowFortress(fortressX, fortressY, 1);
                        break;
                    case "ShieldFortress":
                        fortress = new ShieldFortress(fortressX, fortressY, 1);
                        break;
                    case "SwordFortress":
                        fortress = new SwordFortress(fortressX, fortressY, 1);
                        break;
                }

                assert fortress != null;
                if(activePlayer.canBuild(fortress)) {
                    System.out.println("Usao u uslov");
                    activePlayer.addNotFinishedBuilding(fortress);
                    activePlayer.removeBuilding(map.getEntity(fortressX,fortressY));
                    return true;
                }
                else {
                    return false;
                }
            }
        }
        else {
            return false;
        }
    }

    /**
     * Every branch hands the decision to Player.swordAttack. The target is null when the cell is
     * off the map or a shop. Otherwise it is the map entity in the adjacent cell, or else the
     * opponent if standing there.
     */
    private boolean swordAttack(Direction d, int playerNumber)  {
        if(player1 == null || player2 == null) {
            throw new ConfigException("Players not defined!");
        }

        Player activePlayer = (playerNumber == 1) ? player1 : player2;
        Player passivePlayer = (playerNumber == 1) ? player2 : player1;

        int activeAttackX = activePlayer.getX()+d.dx;
        int activeAttackY = activePlayer.getY()+d.dy;

        if(!map.isValidPosition(activeAttackX,activeAttackY)) {
            System.out.println("nije validna pozicija ");
            return activePlayer.swordAttack(null, passivePlayer);
        }
        else if(map.isShop(activeAttackX,activeAttackY)) {
            return activePlayer.swordAttack(null, passivePlayer);
        }
        else {
            Entity entity = map.getEntity(activeAttackX, activeAttackY);
            if (entity == null) {
                if (passivePlayer.getX() == activeAttackX && passivePlayer.getY() == activeAttackY) {
                    entity = passivePlayer;
                }
            }
            return activePlayer.swordAttack(entity, passivePlayer);
        }
    }

    /**
     * Steps up to RANGE_DISTANCE (3) cells along d and fires at the first entity or at the
     * opponent. Leaving the map or finding nothing passes a null target to arrowAttack. Example:
     * with the opponent 2 cells east and nothing between, step 1 finds nothing and step 2 matches
     * the opponent. Diagonal directions move along both axes at each step.
     */
    public boolean rangedAttack(Direction d, int playerNumber, String action) {
        if(player1 == null || player2 == null) {
            throw new ConfigException("Players not defined.");
        }

        Player activePlayer = playerNumber == 1 ? player1 : player2;
        Player passivePlayer = playerNumber == 1 ? player2 : player1;

        int activeAttackX = activePlayer.getX();
        int activeAttackY = activePlayer.getY();


        for(int i = 0 ; i < GameParameters.RANGE_DISTANCE; i++) {
            activeAttackX += d.dx;
            activeAttackY += d.dy;

            if(!map.isInsideMap(activeAttackX, activeAttackY)) {
                return activePlayer.arrowAttack(null, passivePlayer);
            }
            Entity entity = map.getEntity(activeAttackX,activeAttackY);

            if (entity == null) {
                if (activeAttackX == passivePlayer.getX() && activeAttackY == passivePlayer.getY()) {
                    entity = passivePlayer;
                }
            }

            if(entity != null) {
                return activePlayer.arrowAttack(entity, passivePlayer);
            }
        }
        return activePlayer.arrowAttack(null, passivePlayer);
    }

    /**
     * Has no duplicate check. takeResource adds a shop only on the reduce call that empties it.
     */
    public void addEmptyShop(Shop shop) {
        this.emptyShops.add(shop);
    }

    /**
     * Removes a shop only once it has refilled, so a shop that is still empty stays listed and
     * keeps ticking.
     */
    public void removeShop(Shop shop) {
        if(this.emptyShops.contains(shop) && !shop.isEmpty()) {
            this.emptyShops.remove(shop);
        }
    }

    /**
     * Puts a weapon from an adjacent fortress the player owns into the first free of the two
     * slots. It fails if both slots are full, no owned fortress is there, or the fortress gives
     * back null.
     */
    public boolean takeWeapon(Direction d, int player, String action) {
        if(player1 == null || player2 == null) throw new ConfigException("Players not defined!");

        Player active = (player == 1) ? player1 : player2;

        int newX = active.getX() + d.dx;
        int newY = active.getY() + d.dy;

        if(!map.isValidPosition(newX, newY)) {
            return false;
        }

        if(active.getWeapon1() != null && active.getWeapon2() != null) {
            return false;
        }
        Fortress fortress = map.getFortress(newX, newY);
        if(!active.getBuildings().contains(fortress)) {
            return false;
        }

        if(fortress == null) {
            return false;
        }

        Weapon newWeapon = fortress.takeWeapon(active);
        if(newWeapon == null) {
            return false;
        }
        if(active.getWeapon1() == null) {
            active.setWeapon1(newWeapon);
        }
        else if(active.getWeapon2() == null) {
            active.setWeapon2(newWeapon);
        }
        return true;
    }

    /**
     * Drops one unit of the resource. A missing key or a zero count makes the action illegal.
     */
    public boolean loseResource(Resources resource, int player) {
        if(player1 == null || player2 == null) throw new ConfigException("Players not defined!");
        Player active = player == 1 ? player1 : player2;
        HashMap<Resources, Integer> resources = active.getResources();
        Integer numResources = resources.get(resource);
        if (numResources == null || numResources == 0) {
            return false;
        }
        else {
            active.removeResource(resource);
            return true;
        }
    }

    /**
     * map.canPurchase picks the shop at the target for this player. Only a non-empty shop can be
     * reduced. If that reduce empties it, the shop joins emptyShops and starts ticking from the
     * next turn.
     */
    public boolean takeResource(Direction d, int player) {
        if(player1 == null || player2 == null) throw new ConfigException("Players not defined!");
        Player active = player == 1 ? player1 : player2;
        int newX = active.getX() + d.dx;
        int newY = active.getY() + d.dy;
        if(!map.isValidPosition(newX, newY)) {
            return false;
        }
        Shop shop = map.canPurchase(active, newX, newY);
        if(shop != null && !shop.isEmpty()) {
            boolean taken = shop.reduce(active);
            if(shop.isEmpty()) {
                addEmptyShop(shop);
            }
            return taken;
        }
        return false;
    }

    /**
     * Player.dropShield alone decides whether the action is legal.
     */
    public boolean dropShield(int player) {
        if(player1 == null || player2 == null) throw new ConfigException("Players not defined!");
        Player active = player == 1 ? player1 : player2;
        return active.dropShield();
    }

    /**
     * Counts from zero: 0 means player1 acts next, 1 means player2.
     */
    public int getNextPlayer() {
        return nextPlayer;
    }

    public Player getNextPlayerObject() {
        if(this.nextPlayer == 0) {
            return this.player1;
        }
        else {
            return this.player2;
        }
    }

    public Map getMap() {
        return map;
    }

    public Player getPlayer1() {
        return player1;
    }

    public Player getPlayer2() {
        return player2;
    }

    public void setPlayer1(Player player1) {
        this.player1 = player1;
    }

    public void setPlayer2(Player player2) {
        this.player2 = player2;
    }

    public int getId() {
        return id;
    }

    public int getTurn() {
        return this.turn;
    }

    /**
     * Any index other than 1, including 0, returns player2.
     */
    public Player getPlayerInfoFromIndex(int index) {
        if(index == 1) return player1;
        else return player2;
    }

    /**
     * Both players must be set before calling, because both positions are read.
     */
    @Override
    public String toString() {
        return "Game " + id + ", turns left: " + turn
                + ", player 1 at (" + player1.getX() + ", " + player1.getY() + ")"
                + ", player 2 at (" + player2.getX() + ", " + player2.getY() + ")";
    }
}
