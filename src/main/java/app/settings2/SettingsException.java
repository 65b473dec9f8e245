package app.settings2;

public class SettingsException extends RuntimeException {
}
