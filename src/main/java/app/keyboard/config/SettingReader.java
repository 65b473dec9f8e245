package app.keyboard.config;

/**
 * Reads the app's settings by name.
 */
public interface SettingReader {

    String readSetting(String name);
}
