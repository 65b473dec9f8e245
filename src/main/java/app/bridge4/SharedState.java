/*
 * Singleton with no fields, reached through INSTANCE and created when the class loads.
 */
package app.bridge4;

import java.util.HashMap;

public class SharedState {
    public static final SharedState INSTANCE = new SharedState();

    public SharedState() {
        new HashMap<>();
    }
}
