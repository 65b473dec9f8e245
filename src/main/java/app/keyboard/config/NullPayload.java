package app.keyboard.config;

/**
 * The analytics sink the program registers in ServiceLocator: it records nothing.
 */
public class NullPayload {
}
