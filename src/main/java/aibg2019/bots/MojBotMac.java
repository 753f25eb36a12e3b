/*
 * Replays a fixed script of 91 action commands, one per act call, without looking at the state
 * string it is given. The cursor actNum is the only state that changes; it advances by one each
 * call and is never reset, so an instance plays its script once. After the last entry every
 * further call returns "exit", which DemoGame treats as the end of the match.
 */
package aibg2019.bots;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MojBotMac implements IBot {

    private int gameId;
    private int playerId;
    
    /**
     * Index of the next script entry and count of actions handed out so far; it stops growing at
     * 91 because the exit branch returns before the increment.
     */
    private int actNum = 0;
    
	private List<String> moveActions = Collections.unmodifiableList(Arrays.asList("w", "s", "a", "d"));
    private List<String> attackActions = Collections.unmodifiableList(Arrays.asList(
    		"rw", "rs", "ra", "rd", 
    		"rne", "rnw", "rse", "rsw",
    		"saw", "sas", "sae", "san",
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
"a", "trw", "trw", "d", "d", "trw", "bhs", "trw", "trw", "trw",
	  "a", "a", "trw", "trw", "d", "d", "bfs", "a", "trw",
	  "trw", "trw", "a", "trw", "d", "d", "bswfs", "d", "d",
	  "d", "a", "a", "a", "san", "tws", "d", "d",
	  "d", "d", "d", "sae", "s", "d", "d", "d",
	  "sae", "a", "a", "a", "w", "a", "a", "a",
	  "a", "a", "a", "trw", "trw", "d", "d", "trw",
	  "a", "bhs", "d", "trw", "trw", "trw", "a", "a", "trw",
	  "trw", "d", "bfs", "trw", "trw", "a", "d", "a", "d",
	  "bshfs", "a", "a", "d", "d", "a", "d", "tws",
	  "d", "d", "d", "d", "sae"
		));
    public MojBotMac(int gameID, int playerID) {
        this.gameId = gameID;
        this.playerId = playerID;
    }

    /**
     * Example: the first call returns "a" and moves actNum to 1; the 91st returns "sae"; from the
     * 92nd call on actNum equals the size and "exit" comes back each time.
     */
    private String getAction() {
    	if (this.actNum >= this.actions.size())
    		return "exit";
    	
    	String action = this.actions.get(this.actNum);
    	this.actNum++;
    	
        return action;
    }

    /**
     * The game argument is ignored, so the output depends only on how many times act has been
     * called.
     */
    @Override
    public String act(String game) {
    	return getAction();
    		
    }
}
