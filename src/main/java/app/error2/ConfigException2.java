package app.error2;

/**
 * Unchecked error of the command and token layer: a numeric code, a message and the data it concerns.
 */
public class ConfigException2 extends RuntimeException {
    public int code;
    public String data;

    public ConfigException2(int code, String message, String data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
