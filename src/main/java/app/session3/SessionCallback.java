/*
 * Marker class that implements ModuleTag and declares no fields or methods.
 */
package app.session3;

import app.bridge.tags.ModuleTag;

public class SessionCallback implements ModuleTag {
}
