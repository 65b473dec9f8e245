/*
 * Serializer implementation with only a constructor taking a SessionHolder and no fields.
 */
package app.session3;

import app.bridge.Serializer;

public class SessionListenerA implements Serializer {
  public SessionListenerA(SessionHolder holder) {
  }
}
