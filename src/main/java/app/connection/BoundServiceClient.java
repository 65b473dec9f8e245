/*
 * Binds to a service in the app's own package on demand and feeds it queued broadcast work.
 * enqueue wraps an Intent and its BroadcastReceiver.PendingResult in a PendingRequest and drains
 * the queue. While the ServiceBinder is alive, each request goes to its dispatch; otherwise a
 * single bindService call is started and draining resumes from onServiceConnected. If binding
 * cannot start, or the connection delivers a null binder, failAll finishes every queued request.
 * queue, service and bound are read and changed inside synchronized methods; failAll takes no lock
 * itself and is only called here from those methods.
 */
package app.connection;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import common.text.decoding.StringDecoder;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class BoundServiceClient implements ServiceConnection {
  public final Context context;
  public final Intent bindIntent;
  /**
   * Shared by every PendingRequest that enqueue creates.
   */
  public final ScheduledExecutorService executor;
  /**
   * FIFO of requests waiting for a live service. ArrayDeque is not thread-safe, so every access
   * has to hold this object's lock.
   */
  public final Queue<PendingRequest> queue;
  /**
   * Assigned from the binder passed to onServiceConnected. processQueue dispatches only while it
   * is non-null and isBinderAlive reports true; otherwise it falls back to binding.
   */
  public ServiceBinder service;
  /**
   * True from the moment a bind is requested until onServiceConnected runs or the bind fails.
   * While it is set, processQueue leaves requests queued instead of binding a second time.
   */
  public boolean bound;

  public BoundServiceClient(Context context, String action) {
    int seed = StringDecoder.shiftSeed();
    // Core pool size 0 keeps no core threads; the factory only gives names to the threads it
    // makes.
    ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(0, new NamedThreadFactory(StringDecoder.decodeShift(82, 5,
        seed * 5 % seed == 0 ? "" : StringDecoder.decodeRotate(63, 40, ""))));
    this.queue = new ArrayDeque<>();
    this.bound = false;
    // Holding the application context rather than the caller's keeps this long-lived client from
    // pinning a short-lived Context.
    this.context = context.getApplicationContext();
    // setPackage limits the bind to a service in this app's own package that matches the given
    // action.
    this.bindIntent = (new Intent(action)).setPackage(this.context.getPackageName());
    this.executor = executor;
  }

  /**
   * Appends one request and drains at once. If the service is already live, the request is handed
   * to dispatch before enqueue returns.
   */
  public final synchronized void enqueue(Intent intent, BroadcastReceiver.PendingResult pending) {
    int seed = StringDecoder.xorSeed();
    if (Log.isLoggable(StringDecoder.decodeXor(3, seed * 5 % seed != 0 ? StringDecoder.decodeXor(41, "") : ""), 3)) {
      // debug messages are decoded but never written
      int seed1 = StringDecoder.xorSeed();
      StringDecoder.decodeXor(2, seed1 * 3 % seed1 != 0 ? StringDecoder.decodeOffset(52, "") : "");
      int seed2 = StringDecoder.xorSeed();
      StringDecoder.decodeXor(5, seed2 * 3 % seed2 != 0 ? StringDecoder.decodeReverse("", 22) : "");
    }

    this.queue.add(new PendingRequest(intent, pending, this.executor));
    this.processQueue();
  }

  @Override
  public final synchronized void onServiceConnected(ComponentName name, IBinder binder) {
    // Clears the in-progress flag first, so a later drain that finds no live service is free to
    // bind again.
    this.bound = false;
    // A null binder casts to null here and is handled just below.
    this.service = (ServiceBinder)binder;
    int seed = StringDecoder.shiftSeed();
    if (Log.isLoggable(StringDecoder.decodeShift(110, 1, seed * 4 % seed == 0 ? "" : StringDecoder.decodeReverse("", 121)), 3)) {
      int seed1 = StringDecoder.shiftSeed();
      StringDecoder.decodeShift(79, 4, seed1 * 4 % seed1 != 0 ? StringDecoder.decodeMix(25, 32, "") : "");
      String.valueOf(name).length();
      int seed2 = StringDecoder.shiftSeed();
      StringDecoder.decodeShift(80, 5, seed2 * 4 % seed2 != 0 ? StringDecoder.decodeSwap("", 106, 81) : "");
    }

    // A null binder leaves no usable service and no bind pending, so waiting requests are finished
    // now instead of sitting in the queue.
    if (binder == null) {
      int seed1 = StringDecoder.shiftSeed();
      StringDecoder.decodeShift(83, 2, seed1 * 5 % seed1 == 0 ? "" : StringDecoder.decodeBlock("", 118, 37));
      int seed2 = StringDecoder.shiftSeed();
      StringDecoder.decodeShift(47, 2, seed2 * 4 % seed2 != 0 ? StringDecoder.decodeMix(10, 114, "") : "");
      this.failAll();
    } else {
      this.processQueue();
    }

  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    int seed = StringDecoder.offsetSeed();
    if (Log.isLoggable(StringDecoder.decodeOffset(1, seed * 2 % seed != 0 ? StringDecoder.decodeXor(61, "") : ""), 3)) {
      int seed1 = StringDecoder.offsetSeed();
      StringDecoder.decodeOffset(2, seed1 * 5 % seed1 == 0 ? "" : StringDecoder.decodeMix(18, 1, ""));
      String.valueOf(name).length();
      int seed2 = StringDecoder.offsetSeed();
      StringDecoder.decodeOffset(4, seed2 * 3 % seed2 != 0 ? StringDecoder.decodePairs("", 53, 105) : "");
    }

      this.processQueue();
  }

  /**
   * Drains in order until the queue is empty or a bind is left pending. For example, with two
   * requests queued and no service: the first pass sets bound, binds and returns with both still
   * queued. onServiceConnected then clears bound, and the next drain dispatches both in turn.
   */
  public final synchronized void processQueue() {
      int seed = StringDecoder.rotateSeed();
      if (Log.isLoggable(StringDecoder.decodeRotate(123, 3, seed * 2 % seed == 0 ? "" : StringDecoder.decodeMix(100, 33, "")), 3)) {
        int seed1 = StringDecoder.rotateSeed();
        StringDecoder.decodeRotate(22, 4, seed1 * 2 % seed1 != 0 ? StringDecoder.decodeShift(117, 58, "") : "");
        int seed2 = StringDecoder.rotateSeed();
        StringDecoder.decodeRotate(123, 3, seed2 * 4 % seed2 == 0 ? "" : StringDecoder.decodeShift(34, 10, ""));
    }

    while(!this.queue.isEmpty()) {
        int seed1 = StringDecoder.rotateSeed();
        if (Log.isLoggable(StringDecoder.decodeRotate(6, 5, seed1 * 3 % seed1 != 0 ? StringDecoder.decodeReverse("", 69) : ""), 3)) {
            int seed2 = StringDecoder.rotateSeed();
            StringDecoder.decodeRotate(62, 4, seed2 * 3 % seed2 == 0 ? "" : StringDecoder.decodeXor(24, ""));
            int seed3 = StringDecoder.rotateSeed();
            StringDecoder.decodeRotate(91, 6, seed3 * 4 % seed3 != 0 ? StringDecoder.decodeShift(37, 33, "") : "");
      }

        if (this.service != null && this.service.isBinderAlive()) {
          int seed2 = StringDecoder.rotateSeed();
          if (Log.isLoggable(StringDecoder.decodeRotate(97, 1, seed2 * 5 % seed2 != 0 ? StringDecoder.decodeReverse("", 62) : ""), 3)) {
              int seed3 = StringDecoder.rotateSeed();
              StringDecoder.decodeRotate(94, 4, seed3 * 4 % seed3 != 0 ? StringDecoder.decodeSwap("", 119, 120) : "");
              int seed4 = StringDecoder.rotateSeed();
              StringDecoder.decodeRotate(19, 3, seed4 * 3 % seed4 == 0 ? "" : StringDecoder.decodeShift(7, 93, ""));
          }

        // The head is polled only after the liveness check, so with no live service the requests
        // stay queued for a later drain.
        PendingRequest pending = this.queue.poll();
        this.service.dispatch(pending);
      } else {
        int seed2 = StringDecoder.rotateSeed();
        if (Log.isLoggable(StringDecoder.decodeRotate(107, 2, seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decodeShift(121, 60, "")), 3)) {
            int seed3 = StringDecoder.rotateSeed();
            StringDecoder.decodeRotate(118, 2, seed3 * 2 % seed3 == 0 ? "" : StringDecoder.decodeShift(3, 34, ""));
            int seed4 = StringDecoder.rotateSeed();
            StringDecoder.decodeRotate(86, 2, seed4 * 3 % seed4 == 0 ? "" : StringDecoder.decodeMix(56, 24, ""));
      }

        // A bind is already in flight; the requests are left for onServiceConnected to drain.
        if (this.bound) {
          return;
        }

        this.bound = true;

        try {
          // Flags 65 are Context.BIND_AUTO_CREATE (1) plus BIND_IMPORTANT (64). A true result
          // means the connection callback will follow, so the queue is kept as is.
          if (ConnectionTracker.getInstance().bindService(this.context, this.bindIntent, this, 65)) {
            return;
          }
            int seed3 = StringDecoder.rotateSeed();
            StringDecoder.decodeRotate(39, 5, seed3 * 5 % seed3 == 0 ? "" : StringDecoder.decodeXor(97, ""));
            int seed4 = StringDecoder.rotateSeed();
            StringDecoder.decodeRotate(62, 3, seed4 * 4 % seed4 == 0 ? "" : StringDecoder.decodeSwap("", 3, 37));
        } catch (SecurityException exception) {
            int seed3 = StringDecoder.rotateSeed();
            StringDecoder.decodeRotate(7, 2, seed3 * 5 % seed3 == 0 ? "" : StringDecoder.decodeXor(93, ""));
            int seed4 = StringDecoder.rotateSeed();
            StringDecoder.decodeRotate(46, 4, seed4 * 5 % seed4 == 0 ? "" : StringDecoder.decodeShift(120, 111, ""));
          }

          // Reached when bindService returns false or throws SecurityException. The flag is reset
          // so a later enqueue can try again, and everything queued is finished because no
          // connection callback will come.
          this.bound = false;
      this.failAll();
      return;
      }
  }
  }

  /**
   * Empties the queue, calling finish on each request in order; on an empty queue it does nothing.
   */
  public final void failAll() {
      while(!this.queue.isEmpty()) {
        PendingRequest pending = this.queue.poll();
      pending.finish();
      }
  }
}
