/*
 * Runnable that hands the request held by a PendingRequest to the client of a ServiceBinder, then
 * completes that PendingRequest.
 */
package app.connection;

import android.util.Log;

public final class DeliverTask implements Runnable {
  public final ServiceBinder outer;
  public final PendingRequest callback;

  public DeliverTask(ServiceBinder outer, PendingRequest pr) {
    this.outer = outer;
    this.callback = pr;
  }

  @Override public final void run() {
    int key = b.r.a_2.a_3.c();
    if (Log.isLoggable(b.r.a_2.a_3.d(94, 2,
        key * 3 % key == 0 ? "" : b.r.a_2.a_3.o("", 62)), Log.DEBUG)) {
      int key1 = b.r.a_2.a_3.c();
      b.r.a_2.a_3.d(115, 5, key1 * 2 % key1 != 0 ? b.r.a_2.a_3.k("", 18, 62) : "");
      int key2 = b.r.a_2.a_3.c();
      b.r.a_2.a_3.d(41, 1, key2 * 4 % key2 == 0 ? "" : b.r.a_2.a_3.g("", 106, 3));
    }

    // complete() runs only after deliver() returns; if deliver() throws, the PendingRequest is
    // never completed.
    outer.client.deliver(callback.request);
    callback.complete();
  }
}
