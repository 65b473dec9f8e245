/*
 * ExtraTag implementation with only a constructor taking a SessionHolder and no fields.
 */
package app.session3;

import app.extras.ExtraTag;

public class SessionListenerB implements ExtraTag {
  public SessionListenerB(SessionHolder holder) {
  }
}
