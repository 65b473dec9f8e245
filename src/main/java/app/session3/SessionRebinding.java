/*
 * Wraps an InterfaceView reference under the StateTag marker, the same shape as SessionBinding.
 */
package app.session3;

import app.core3.InterfaceView;
import app.bridge.tags.StateTag;

public class SessionRebinding implements StateTag {

  public InterfaceView config;

  public SessionRebinding(InterfaceView config) {
    this.config = config;
  }
}
