/*
 * Unchecked configuration error, built from a message or wrapping an underlying cause.
 */
package aibg2019.games;

public class ConfigException extends RuntimeException {

    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(Throwable cause) {
        super(cause);
    }
}
