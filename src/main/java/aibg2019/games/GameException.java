/*
 * Unchecked game error that carries only a message; more specific errors extend it.
 */
package aibg2019.games;

public class GameException extends RuntimeException {

    public GameException(String message) {
        super(message);
    }
}
