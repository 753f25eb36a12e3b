/*
 * Subtype of GameException, so handlers that catch GameException also receive it.
 */
package aibg2019.games;

public class GameFinishedException extends GameException {

    public GameFinishedException(String message) {
        super(message);
    }
}
