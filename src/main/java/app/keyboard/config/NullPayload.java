package app.keyboard.config;

/**
 * The analytics service of an app that sends no analytics: it stands where one is required.
 */
public final class NullPayload {
}
