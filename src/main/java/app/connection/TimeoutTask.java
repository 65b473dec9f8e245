/*
 * Runs 30 seconds after a successful bind. Under the connection's lock, it fails everything with
 * code 1 only if the connection is still binding.
 */
package app.connection;

public final class TimeoutTask implements Runnable {
  public final RemoteServiceConnection owner;

  public TimeoutTask(RemoteServiceConnection owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    synchronized(owner) {
      if (owner.state == 1 /* requested but not accepted */) {
        int key = b.r.a_2.a_3.p();
        owner.failAll(1, b.r.a_2.a_3.q(key * 2 % key == 0 ? "" : b.r.a_2.a_3.s(91, ""), 2, 67));
      }
    }
  }
}
