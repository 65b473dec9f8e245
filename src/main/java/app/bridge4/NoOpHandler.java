/*
 * SessionKey implementation with no members, shared through the single INSTANCE field.
 */
package app.bridge4;

import app.core.session.SessionKey;

public class NoOpHandler implements SessionKey {
    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
