/*
 * Runs a console match between two scripted bots on a map loaded from a file. Each loop pass asks
 * a bot for one command, applies it through Game.doAction for the player in playerFocus, prints
 * both players' state, then hands the turn over by flipping playerFocus and swapping activePlayer
 * and passivePlayer. The loop ends when a bot returns "exit" or when game.winner becomes non-null,
 * with 3 reported as a draw.
 */
package aibg2019.demo;

import aibg2019.bots.IBot;
import aibg2019.bots.MojBotMac;
import aibg2019.bots.MojBotMac2;
import aibg2019.entities.Building;
import aibg2019.entities.Player;
import aibg2019.games.Game;
import aibg2019.games.GameException;
import aibg2019.maps.Map;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class DemoGame 
{
    public static void main(String[] args) 
    {
    	// The path is relative, so it resolves against the working directory and the program must
    	// be started from the project root.
    	Map map = new Map(Paths.get("src/main/resources/maps/mapConfig.txt"));
    	Player p1 = new Player(9, 6, 1, map);
    	Player p2 = new Player(19, 6, 2, map);
    	Game game = new Game(map, p1, p2);
    	// List index 0 holds MojBotMac and index 1 MojBotMac2, built with game 1 and players 1 and
    	// 2.
    	List<IBot> bots = Arrays.asList(new MojBotMac(1, 1), new MojBotMac2(1, 2));
        
        System.out.println("--------------------------");
        System.out.println("Mapa je:\n" + map.toString());
        
        
        System.out.println("--------------------------");
        System.out.println("Game kaze da je ovakva:\n" + game.toString());
        System.out.println("--------------------------");
        
        Scanner sc = new Scanner(System.in);
        
        
        // Player number 1 or 2 whose turn this loop tracks; the other number is written as
        // playerFocus == 1 ? 2 : 1.
        int playerFocus = 1;
        
        // These references must be swapped in step with playerFocus, since position, health and
        // lives are read from them while resources and buildings are looked up by playerFocus.
        Player activePlayer = p1;
        Player passivePlayer = p2;
        Player tmp = null;
        
        while (true) 
        {
            // The bot is picked by game.getNextPlayer() as a zero-based list index, so it must
            // return 0 or 1, while the action is applied for playerFocus, which this loop flips on
            // its own; the empty state string suffices because the bots ignore it.
            String input = bots.get(game.getNextPlayer()).act("");
            
            input = input.trim();

            // A scripted bot returns "exit" once its list runs out, ending the match with no
            // winner line; if turns strictly alternate, MojBotMac2 with 90 entries runs out before
            // MojBotMac with 91.
            if(input.equals("exit")) 
            {
                System.out.println("Goodbye");
                break;
            }

            // A rejected command only prints the exception message; the state is still printed and
            // the turn still passes below.
            try 
            {
            	game.doAction(input, playerFocus);
            } 
            catch (GameException e) 
            {
                System.out.println(e.getMessage());
            }
            
            if (game.winner == null) 
            {
            	
            	System.out.println("Move: " + game.getTurn());
            	System.out.println("Player:  " + playerFocus);
            	
            	System.out.println("player action: " + input);
                
            	
            	System.out.println("Active player position: (" + activePlayer.getX() + ", " + activePlayer.getY() + ")");
            	System.out.println("Active player hp: " + activePlayer.getHealth());
            	System.out.println("Active player lives: " + activePlayer.getLives());
            	
            	System.out.println("Active player resources: " + game.getPlayerInfoFromIndex(playerFocus).getResources());
            	System.out.println("Active player weapons: " + activePlayer.getWeapon1() + ",  " + activePlayer.getWeapon2());
            	
            	List<Building> list = game.getPlayerInfoFromIndex(playerFocus).getBuildings();
            	
            	System.out.println("Active player buildings: " + list.size() + ": ");
            	
            	if( list.size() > 0 ) {
	            	for (Building b: list)
	            	{
	            		System.out.println(b);
	            	}
            	}
            	
            	System.out.println();
            	
            	
            	System.out.println("Passive player position: (" + passivePlayer.getX() + ", " + passivePlayer.getY() + ")");
            	System.out.println("Passive player hp: " + passivePlayer.getHealth());
            	System.out.println("Passive player lives: " + passivePlayer.getLives());
            	System.out.println("Passive player resources: " + game.getPlayerInfoFromIndex(playerFocus == 1 ? 2 : 1).getResources());
            	
            	list = game.getPlayerInfoFromIndex(playerFocus == 1 ? 2 : 1).getBuildings();
            	
            	System.out.println("Passive player buildings: " + list.size() + ": ");
            	
            	if( list.size() > 0 ) {
	            	for (Building b: list)
	            	{
	            		System.out.println(b);
	            	}
            	}
            	
                playerFocus = playerFocus == 1 ? 2 : 1;
                
                tmp = passivePlayer;
                passivePlayer = activePlayer;
                activePlayer = tmp;
                
                System.out.println("************************************************************");
            }
            else 
            {
                // winner holds 3 for a draw, otherwise the number of the winning player.
                if (game.winner == 3) 
                {
                    System.out.println("It is a draw!");
                } 
                else 
                {
                    System.out.println("CONGRATULATIONS, player " + game.winner + " wins!");
                }
                break;
            }
        }
        sc.close();
    }
}
