/*
 * Contract for bots: each act call turns a state string into one action command.
 */
package aibg2019.bots;

public interface IBot {
    public String act(String state);
}
