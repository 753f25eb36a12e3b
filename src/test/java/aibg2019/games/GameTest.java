package aibg2019.games;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import aibg2019.entities.Player;
import aibg2019.maps.Map;
import aibg2019.shops.Shop;

import java.nio.file.Paths;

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

    @Test
    public void emptiedShopRefillsOnThirdTurn() {
        Shop wood = (Shop) map.getItem(8, 5);
        game.doAction("a", 1);
        wait2();
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 10; i++) {
                game.doAction("trw", 1);
                if (i < 9) {
                    wait2();
                }
            }
            assertEquals(0, wood.getValue());
            wait2();
            assertFalse(game.doAction("trw", 1));
            assertEquals(0, wood.getValue());
            wait2();
            assertEquals(10, wood.getValue());
        }
    }
}
