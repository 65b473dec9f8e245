/*
 * Handler callback that passes every message arriving on the main looper to its connection's
 * onReply and always reports it handled.
 */
package app.connection;

import android.os.Handler;
import android.os.Message;

public final class ReplyHandlerCallback implements Handler.Callback {
  public final RemoteServiceConnection owner;

  public ReplyHandlerCallback(RemoteServiceConnection sharedObjects) {
    this.owner = sharedObjects;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    owner.onReply(msg);
    return true;
  }

}
