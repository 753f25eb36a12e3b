/*
 * Chooses an action command uniformly at random on every call, from the union of its six fixed
 * command lists, 51 strings in all. The state string is ignored and no call ever returns "exit",
 * so a caller that stops on "exit" needs another way to end a match with this bot.
 */
package aibg2019.bots;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomBot implements IBot {

    private int gameId;
    private int playerId;
    /**
     * Created without a seed, so the sequence of choices differs between runs.
     */
    private Random random = new Random();

    private List<String> moveActions = Collections.unmodifiableList(Arrays.asList("w", "s", "a", "d"));
    private List<String> attackActions = Collections.unmodifiableList(Arrays.asList(
    		"rw", "rs", "ra", "rd", 
    		"rne", "rnw", "rse", "rsw",
    		"sw", "ss", "sa", "sd",
			"sne", "snw", "sse", "ssw"
    		));
    private List<String> buildActions = Collections.unmodifiableList(Arrays.asList(
    		"bhn", "bhs", "bhe", "bhw",
    		"bfn", "bfw", "bfe", "bfs",
    		"barfn", "barfs", "barfw", "barfe",
    		"bswfn", "bswfs", "bswfw", "bswfe",
    		"bshfn", "bshfs", "bshfw", "bshfe"
    		));
    private List<String> takeResourceActions = Collections.unmodifiableList(Arrays.asList("trw", "trs", "tra", "trd"));
    private List<String> takeWeaponActions = Collections.unmodifiableList(
    		Arrays.asList("tww", "tws", "twa", "twd"));

    private List<String> loseResourceActions = Collections.unmodifiableList(Arrays.asList("lm", "ls", "lw"));

    
    public RandomBot(int gameId, int playerId) {
        this.gameId = gameId;
        this.playerId = playerId;
    }

    /**
     * Rebuilds the 51-entry pool on each call in a fixed order: moves at indexes 0 to 3, attacks 4
     * to 19, builds 20 to 39, resource takes 40 to 43, weapon takes 44 to 47, losses 48 to 50.
     */
    private String getAction() {
    	List<String> actions = new ArrayList<String>();
    	
    	actions.addAll(moveActions);
    	actions.addAll(attackActions);
    	actions.addAll(buildActions);
    	actions.addAll(takeResourceActions);
    	actions.addAll(takeWeaponActions);
    	actions.addAll(loseResourceActions);
    	
    	// nextInt(51) yields 0 to 50, so each string has a 1 in 51 chance; index 50 is "lw".
    	String action = actions.get(this.random.nextInt(actions.size()));
    	
        return action;
    }

    @Override
    public String act(String game) {
    	return getAction();
    		
    }
}
