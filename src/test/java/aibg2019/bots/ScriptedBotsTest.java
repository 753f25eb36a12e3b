/*
 * Checks that each of four scripted bots, always given empty input, eventually answers exit and
 * still answers exit when asked again after its script is used up.
 */
package aibg2019.bots;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

public class ScriptedBotsTest {

    @Test
    public void answerExitOnceScriptIsUsedUp() {
        for (IBot bot : List.of(new MojBotMac(1, 1), new MojBotMac2(1, 2), new mojBot(1, 1), new mojBot2(1, 2))) {
            int actions = 0;
            while (!bot.act("").equals("exit")) {
                actions++;
            }
            assertEquals("exit", bot.act(""), bot.getClass() + " after " + actions);
        }
    }
}
