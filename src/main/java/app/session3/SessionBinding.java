/*
 * Wraps an InterfaceView reference under the ConfigTag marker, keeping exactly the object passed
 * in.
 */
package app.session3;

import app.core3.InterfaceView;
import app.bridge.tags.ConfigTag;

public class SessionBinding implements ConfigTag {

  public InterfaceView config;

  public SessionBinding(InterfaceView config) {
    this.config = config;
  }
}
