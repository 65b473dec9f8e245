/*
 * Marker class that implements ServiceTag and declares no fields or methods.
 */
package app.session3;

import app.bridge.tags.ServiceTag;

public class SessionAction implements ServiceTag {
}
