package app.keyboard.config;

/**
 * Read access to the application's settings (the defaults the application ships with), kept by
 * ServiceLocator as its preferences.
 */
public interface SettingReader {

    String readSetting(String name);
}
