/*
 * Runs the demo game's main with standard output captured and standard input empty, then checks
 * that the printed output includes an all-zero map row, a built-up map row, a bfs action and a
 * closing Goodbye.
 */
package aibg2019.demo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class DemoGameTest {

    @Test
    public void playsScriptedBotsToTheEnd() {
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        // Empty input means any read the demo makes meets end of stream at once.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        try {
            DemoGame.main(new String[0]);
        } finally {
            System.setOut(out);
            System.setIn(in);
        }
        String printed = buffer.toString();
        assertTrue(printed.contains("Mapa je:\n" + "0".repeat(25) + "\n"), printed);
        assertTrue(printed.contains("\n00000000wms0000000smw0000\n"));
        assertTrue(printed.contains("player action: bfs"));
        assertTrue(printed.trim().endsWith("Goodbye"));
    }
}
