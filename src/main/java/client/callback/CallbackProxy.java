/*
 * Wraps a remote binder so it can be handled as a CallbackInterface, and asBinder returns that
 * same binder.
 */
package client.callback;

import android.os.IBinder;
import android.os.IInterface;

import common.text.strings.StringDecoder;

public final class CallbackProxy implements CallbackInterface, IInterface {
  /**
   * The binder given to the constructor; asBinder returns it unchanged, so callers unwrap back to
   * the exact object passed in.
   */
  public final IBinder mRemote;

  public CallbackProxy(IBinder remote) {
    int base = StringDecoder.opaqueBase();
    StringDecoder.decodeOffset(2,
        40,
        base * 4 % base != 0
            ? StringDecoder.decodeOffset(62, 44, "")
            : "");
    mRemote = remote;
  }

  @Override
  public IBinder asBinder() {
    return mRemote;
  }
}
