/*
 * Replays a fixed script of 90 action commands, one per act call, ignoring the state string. Its
 * first 36 entries are MojBotMac's with every "a" and "d" swapped, and DemoGame pairs the two bots
 * as players 1 and 2. Once the script runs out, each call returns "exit".
 */
package aibg2019.bots;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MojBotMac2 implements IBot {

    private int gameId;
    private int playerId;
    
    /**
     * Index of the next script entry; it stops at 90 because the exit branch returns before
     * incrementing.
     */
    private int actNum = 0;
    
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
    
    // Scripted sequence, one action played per turn
private List<String> actions = Collections.unmodifiableList(Arrays.asList(
"d", "trw", "trw", "a", "a", "trw", "bhs", "trw", "trw", "trw",
	  "d", "d", "trw", "trw", "a", "a", "bfs", "d", "trw",
	  "trw", "trw", "d", "trw", "a", "a", "bswfs", "a", "a",
	  "a", "d", "d", "d", "san", "tws", "a", "a",
	  "a", "a", "saw", "a", "a", "a", "a", "a",
	  "d", "d", "d", "d", "d", "d", "d", "trw",
	  "d", "d", "trw", "trw", "a", "bhs", "a", "trw",
	  "trw", "trw", "d", "d", "trw", "trw", "a", "bfs",
	  "trw", "trw", "d", "d", "a", "a", "bshfs", "d",
	  "d", "a", "a", "d", "a", "tws", "w", "w",
	  "w", "a", "a", "a", "a", "a"
		));
    public MojBotMac2(int gameID, int playerID) {
        this.gameId = gameID;
        this.playerId = playerID;
    }

    /**
     * Example: call 1 returns "d" and sets actNum to 1; call 90 returns the final "a"; call 91 and
     * later find actNum equal to 90 and return "exit".
     */
    private String getAction() {
    	if (this.actNum >= this.actions.size())
    		return "exit";
    	
    	String action = this.actions.get(this.actNum);
    	this.actNum++;
    	
        return action;
    }

    /**
     * Output depends only on the call count, not on the game string.
     */
    @Override
    public String act(String game) {
    	return getAction();
    		
    }
}
