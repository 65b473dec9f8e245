package app.settings2;

public class SettingsException extends RuntimeException {

    /** Why the settings could not be used. */
    public enum ErrorCode {
        UNAVAILABLE
    }

    public ErrorCode code;
}
