/*
 * Drives one Game on the shipped map through doAction, checking turns, moves, resources, building,
 * weapons, damage, deaths and the timeout verdict. setUp puts player 1 at (9,6) and player 2 at
 * (19,6), and player 1 moves first. Turns must alternate, so player 1's actions are padded with
 * player 2 actions, and a refused action still uses up the turn. Tests often set positions,
 * resources and weapons directly, bypassing actions.
 */
package aibg2019.games;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import aibg2019.bots.IBot;
import aibg2019.bots.RandomBot;
import aibg2019.entities.Fortress;
import aibg2019.entities.House;
import aibg2019.entities.Player;
import aibg2019.entities.ShieldFortress;
import aibg2019.entities.SwordFortress;
import aibg2019.maps.Map;
import aibg2019.shops.Resources;
import aibg2019.shops.Shop;
import aibg2019.weapons.ArrowWeapon;
import aibg2019.weapons.ShieldWeapon;
import aibg2019.weapons.SwordWeapon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class GameTest {

    private Map map;
    private Player p1;
    private Player p2;
    private Game game;

    @BeforeEach
    public void setUp() {
        map = new Map(Paths.get("src/main/resources/maps/mapConfig.txt"));
        p1 = new Player(9, 6, 1, map);
        p2 = new Player(19, 6, 2, map);
        game = new Game(map, p1, p2);
    }

    // player 2 steps south and back, a legal move that changes nothing
    private void wait2() {
        game.doAction(p2.getY() == 6 ? "s" : "w", 2);
    }

    // n rounds in which both players make an unknown move
    private void pass(int n) {
        for (int i = 0; i < n; i++) {
            game.doAction("x", 1);
            game.doAction("x", 2);
        }
    }

    @Test
    public void playersTakeTurnsUntilWinner() {
        // Player 1 opens, so acting first as player 2, or twice in a row as player 1, throws
        // GameException.
        assertThrows(GameException.class, () -> game.doAction("s", 2));
        game.doAction("s", 1);
        assertThrows(GameException.class, () -> game.doAction("s", 1));
        game.doAction("s", 2);
        game.winner = 1;
        assertThrows(GameFinishedException.class, () -> game.doAction("w", 1));
        // A game built from the map alone has no players, and acting in it throws ConfigException.
        assertThrows(ConfigException.class, () -> new Game(map).doAction("w", 1));
    }

    @Test
    public void moveIsRefusedOffMapOntoShopBuildingOrPlayer() {
        // North of (9,6) is the metal shop at (9,5), so this move is refused and player 1 stays
        // put.
        assertFalse(game.doAction("w", 1));
        wait2();
        assertTrue(game.doAction("s", 1));
        wait2();
        map.setItem(new House(9, 8, 1), 9, 8);
        assertFalse(game.doAction("s", 1));
        assertEquals(7, p1.getY());
        wait2();
        // West of (0,0) is off the map, and player 2's west move would land on player 1.
        p1.resetPosition(0, 0);
        p2.resetPosition(1, 0);
        assertFalse(game.doAction("a", 1));
        assertFalse(game.doAction("a", 2));
        assertEquals(0, p1.getX());
        assertEquals(1, p2.getX());
    }

    @Test
    public void resourcesAreTakenUpToFiveAndDropped() {
        // Player 1 steps to (8,6), just south of the wood shop at (8,5), so trw takes from it; six
        // takes leave five wood.
        game.doAction("a", 1);
        for (int i = 0; i < 6; i++) {
            wait2();
            game.doAction("trw", 1);
        }
        assertEquals(5, p1.getResources().get(Resources.WOOD));
        wait2();
        assertTrue(game.doAction("lw", 1));
        wait2();
        // Player 1 holds no stone, so ls is refused and wood stays at 4 after the single drop.
        assertFalse(game.doAction("ls", 1));
        assertEquals(4, p1.getResources().get(Resources.WOOD));
    }

    @Test
    public void houseFortressAndWeaponFortressAreBuilt() {
        p1.getResources().put(Resources.WOOD, 1);
        p1.getResources().put(Resources.METAL, 3);
        // On empty ground, neither a house nor a sword fortress can be built with one wood and
        // three metal.
        assertFalse(game.doAction("bhs", 1));
        wait2();
        assertFalse(game.doAction("bsfa", 1));
        wait2();
        p1.getResources().put(Resources.WOOD, 2);
        p1.getResources().put(Resources.STONE, 1);
        assertTrue(game.doAction("bhs", 1));
        wait2();
        // Counting the building round, three rounds leave (9,7) empty; the house appears after the
        // fourth, with player 1's score at 20.
        pass(2);
        assertNull(map.getItem(9, 7));
        pass(1);
        assertInstanceOf(House.class, map.getItem(9, 7));
        assertEquals(20, p1.getScore());
        assertFalse(game.doAction("bsfs", 1));
        wait2();
        p1.getResources().put(Resources.WOOD, 2);
        p1.getResources().put(Resources.STONE, 3);
        // Two wood and three stone turn the house into a plain Fortress after five rounds,
        // counting this one.
        assertTrue(game.doAction("bfs", 1));
        wait2();
        pass(4);
        assertEquals(Fortress.class, map.getItem(9, 7).getClass());
        p1.getResources().put(Resources.WOOD, 1);
        p1.getResources().put(Resources.METAL, 3);
        // One wood and three metal now upgrade it to a sword fortress after six rounds; player 1's
        // list still holds one building.
        assertTrue(game.doAction("bsfs", 1));
        wait2();
        pass(5);
        assertInstanceOf(SwordFortress.class, map.getItem(9, 7));
        assertEquals(30, p1.getScore());
        assertEquals(List.of(map.getItem(9, 7)), p1.getBuildings());
    }

    @Test
    public void weaponFortressMakesWeaponsToTake() {
        ShieldFortress fortress = new ShieldFortress(9, 7, 1);
        p1.addBuilding(fortress);
        map.setItem(fortress, 9, 7);
        // Six rounds are too few for a shield to be ready; one more round makes one available to
        // take.
        pass(6);
        assertFalse(game.doAction("tws", 1));
        wait2();
        assertTrue(game.doAction("tws", 1));
        assertInstanceOf(ShieldWeapon.class, p1.getWeapon1());
        wait2();
        // A weapon is still in stock, but both slots are filled, so taking is refused.
        fortress.setNumWeapons(1);
        p1.setWeapon2(new SwordWeapon(p1));
        assertFalse(game.doAction("tws", 1));
    }

    @Test
    public void weaponsHitShieldsThenHealthAndDestroyBuildings() {
        p1.setWeapon1(new SwordWeapon(p1));
        p2.setWeapon1(new ShieldWeapon(p2));
        p2.resetPosition(9, 7);
        // Player 2 stands directly south; its shield absorbs the first hit, and after its dsh
        // action the next hit costs 10.
        assertTrue(game.doAction("sas", 1));
        assertEquals(100, p2.getHealth());
        assertTrue(game.doAction("dsh", 2));
        assertTrue(game.doAction("sas", 1));
        assertEquals(90, p2.getHealth());
        p2.setWeapon1(new ArrowWeapon(p2));
        // From (9,9), an arrow shot north reaches player 1 at (9,6), three tiles away, for 5
        // damage.
        p2.resetPosition(9, 9);
        assertTrue(game.doAction("aaw", 2));
        assertEquals(95, p1.getHealth());
        p1.setWeapon1(new SwordWeapon(p1));
        House house = new House(8, 6, 1);
        p2.addBuilding(house);
        map.setItem(house, 8, 6);
        // Four sword hits destroy the house to player 1's west, removing it from the map and from
        // player 2's list.
        for (int i = 0; i < 4; i++) {
            game.doAction("saa", 1);
            game.doAction("x", 2);
        }
        assertNull(map.getItem(8, 6));
        assertTrue(p2.getBuildings().isEmpty());
        assertEquals(40, p1.getScore());
    }

    @Test
    public void tenthIllegalMoveCostsHealth() {
        // The refused move into the shop counts as illegal, so with eight unknown moves there are
        // nine at full health; the tenth costs 10.
        game.doAction("w", 1);
        wait2();
        for (int i = 0; i < 8; i++) {
            game.doAction("x", 1);
            wait2();
        }
        assertEquals(100, p1.getHealth());
        game.doAction("x", 1);
        assertEquals(90, p1.getHealth());
    }

    @Test
    public void deathResetsPlayersAndLastLifeEndsGame() {
        game.doAction("s", 1);
        // After the next action, player 2 has 4 lives and full health again, and player 1 has 300
        // points and is back on row 6.
        p2.takeDamage(100);
        wait2();
        assertEquals(4, p2.getLives());
        assertEquals(300, p1.getScore());
        assertEquals(6, p1.getY());
        assertEquals(100, p2.getHealth());
        p2.setLives(1);
        p2.takeDamage(100);
        game.doAction("s", 1);
        assertEquals(1, game.winner);
    }

    @Test
    public void timeoutComparesScoreThenHealth() {
        // Each case rebuilds the game; 10 less health loses when nothing else differs, and with no
        // difference at all the expected winner is 3.
        for (int winner = 1; winner <= 3; winner++) {
            setUp();
            if (winner == 1) {
                p1.reset(true);
            } else if (winner == 2) {
                p1.takeDamage(10);
            }
            // GAME_TIMEOUT / 2 rounds make GAME_TIMEOUT actions, with player 1 stepping between
            // rows 6 and 7 so every move is legal.
            for (int i = 0; i < GameParameters.GAME_TIMEOUT / 2; i++) {
                game.doAction(p1.getY() == 6 ? "s" : "w", 1);
                wait2();
            }
            assertEquals(winner, game.winner);
        }
        setUp();
        p2.reset(true);
        p2.reset(true);
        p2.setLives(1);
        // Player 2 dies on its last life in the very round the timeout falls, and player 1 is
        // still the winner.
        for (int i = 1; i <= GameParameters.GAME_TIMEOUT / 2; i++) {
            game.doAction(p1.getY() == 6 ? "s" : "w", 1);
            if (i == GameParameters.GAME_TIMEOUT / 2) {
                p2.takeDamage(100);
            }
            wait2();
        }
        assertEquals(1, game.winner);
    }

    @Test
    public void randomBotsPlayToWinner() {
        List<IBot> bots = List.of(new RandomBot(1, 1), new RandomBot(1, 2));
        // getNextPlayer is zero-based, hence the + 1 for the player number; the loop ends only
        // once the game names a winner.
        while (game.winner == null) {
            game.doAction(bots.get(game.getNextPlayer()).act(""), game.getNextPlayer() + 1);
        }
    }

    @Test
    public void timerCountsDown() throws InterruptedException {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            // The timer prints one line for each count from 2 down to 1, and join waits for it
            // before output is restored.
            TimerThread timer = new TimerThread(2);
            timer.start();
            timer.join();
        } finally {
            System.setOut(out);
        }
        assertEquals("Timer : 2\nTimer : 1\n", buffer.toString());
    }

    @Test
    public void emptiedShopRefillsOnThirdTurn() {
        Shop wood = (Shop) map.getItem(8, 5);
        game.doAction("a", 1);
        wait2();
        for (int round = 0; round < 2; round++) {
            // Ten takes bring the shop to 0, even in the second round when player 1 already holds
            // five wood.
            for (int i = 0; i < 10; i++) {
                game.doAction("trw", 1);
                // Player 2 does not act after the tenth take, so the check below sees the shop at
                // the moment it empties.
                if (i < 9) {
                    wait2();
                }
            }
            assertEquals(0, wood.getValue());
            wait2();
            // The empty shop refuses this take, then reads 10 again on the third turn since it
            // emptied.
            assertFalse(game.doAction("trw", 1));
            assertEquals(0, wood.getValue());
            wait2();
            assertEquals(10, wood.getValue());
        }
    }
}
