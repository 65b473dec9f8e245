/*
 * Sends Messages over a binder whose transport is fixed once, in the constructor, from its
 * interface descriptor. One descriptor gets a platform Messenger and another gets a
 * MessengerCompat; any other is rejected with RemoteException. send uses whichever was set, and
 * inside MessengerCompat it falls back from the platform Messenger to the legacy proxy. Any
 * Throwable from sending, including the checked RemoteException, is rethrown unchanged through
 * rethrow rather than wrapped.
 */
package app.connection;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import common.text.decoding.StringDecoder;

public final class MessengerWrapper {
  public final Messenger messenger;
  public final MessengerCompat compat;

  public final void send(Message message) {
    try {
      Messenger messenger = this.messenger;
      if (messenger != null) {
        messenger.send(message);
        return;
      }
      MessengerCompat compat = this.compat;
      if (compat == null) {
        int seed = StringDecoder.invertSeed();
        throw new IllegalStateException(StringDecoder.decodeInvert(seed * 4 % seed != 0
            ? StringDecoder.decodeSwap("", 107, 118)
            : "", 1));
      }
      Messenger compatMessenger = compat.messenger;
      if (compatMessenger != null) {
        compatMessenger.send(message);
      } else {
        compat.legacy.send(message);
      }
    } catch (Throwable thrown) {
      // rethrow always throws, so this throw never completes; it only lets the catch block end in
      // a throw statement.
      throw rethrow(thrown);
    }
  }

  public MessengerWrapper(IBinder binder) throws RemoteException {
    // getInterfaceDescriptor can itself throw RemoteException, which then escapes the constructor.
    String interfaceName = binder.getInterfaceDescriptor();
    int seed = StringDecoder.shiftSeed();
    int seed1;
    if (StringDecoder.decodeShift(90, 4, seed * 3 % seed == 0 ? "" : StringDecoder.decodeXor(48, "")).equals(interfaceName)) {
      this.messenger = new Messenger(binder);
      this.compat = null;
    } else if (StringDecoder.decodeShift(119, 2, (seed1 = StringDecoder.shiftSeed()) * 2 % seed1 == 0 ? ""
        : StringDecoder.decodeShift(77, 58, "")).equals(interfaceName)) {
      this.compat = new MessengerCompat(binder);
      this.messenger = null;
    } else {
      int seed2 = StringDecoder.shiftSeed();
      StringDecoder.decodeShift(33, 5, seed2 * 3 % seed2 != 0 ? StringDecoder.decodeSwap("", 74, 108) : "");
      int seed3 = StringDecoder.shiftSeed();
      String prefix = StringDecoder.decodeShift(123, 5, seed3 * 3 % seed3 != 0 ? StringDecoder.decodeReverse("", 119) : "");
      String suffix = String.valueOf(interfaceName);
      // the message is built but not passed to the exception
      if (suffix.length() != 0) {
        prefix.concat(suffix);
      } else {
        new String(prefix);
      }
      throw new RemoteException();
    }
  }

  // throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable leaves with its own type
    // and stack trace.
    throw (T) thrown;
  }
}
