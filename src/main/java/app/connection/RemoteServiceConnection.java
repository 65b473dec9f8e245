/*
 * Keeps one bound-service link for a queue of requests. enqueue binds on first use (state 0 to 1)
 * and schedules a 30-second TimeoutTask. onServiceConnected wraps the binder, moves to state 2 and
 * submits SendPendingTask to config.executor. Replies arrive on the main looper through
 * ReplyHandlerCallback into onReply, which matches arg1 against activeRequests. maybeUnbind moves
 * to state 3 once both collections are empty, and failAll ends the link with state 4. Nothing in
 * this file returns state to 0, so in states 3 and 4 enqueue refuses every request. State and both
 * collections are guarded by this object's monitor.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import throwable.suppression.LooperHandler;

public final class RemoteServiceConnection implements ServiceConnection {
  public final ClientConfig config;
  /**
   * Replies from the service are handled on the main thread, because this messenger's handler runs
   * on the main looper and forwards to onReply.
   */
  public final Messenger replyMessenger;
  /**
   * Requests accepted by enqueue but not yet sent.
   */
  public final Queue<Request<?>> pendingRequests;
  /**
   * Requests waiting for a reply, keyed by the code that onReply reads from a reply's arg1 and
   * that cancelRequest takes.
   */
  public final SparseArray<Request<?>> activeRequests;

  // 0 idle, 1 binding, 2 connected, 3 unbinding, 4 failed
  public int state = 0;

  /**
   * Assigned in onServiceConnected before state becomes 2.
   */
  public MessengerWrapper remote;

  public RemoteServiceConnection(ClientConfig config, KeyResolver keyResolver) {
    this.config = config;
    this.replyMessenger =
        new Messenger(new LooperHandler(Looper.getMainLooper(), new ReplyHandlerCallback(this)));
    this.pendingRequests = new ArrayDeque<>();
    this.activeRequests = new SparseArray<>();
  }

  /**
   * Codes passed here in this file are 0 for bind or binder failure, 1 for bind timeout and 2 for
   * disconnect. Calling it in state 0 throws, since nothing was bound.
   */
  public final synchronized void failAll(int errorCode, String reason) {
    int key = b.r.a_2.a_3.f();
    if (Log.isLoggable(b.r.a_2.a_3.g(key * 5 % key != 0 ? b.r.a_2.a_3.u(42, "") : "", 121, 5),
        Log.DEBUG)) {
      int key1 = b.r.a_2.a_3.f();
      b.r.a_2.a_3.g(key1 * 3 % key1 == 0 ? "" : b.r.a_2.a_3.s(108, ""), 65, 3);
      int key2 = b.r.a_2.a_3.f();
      String prefix = b.r.a_2.a_3.g(key2 * 3 % key2 == 0 ? "" : b.r.a_2.a_3.o("", 117), 42, 3);
      String reasonText = String.valueOf(reason);
      if (reasonText.length() != 0) {
        prefix.concat(reasonText);
      } else {
        new String(prefix);
      }
    }

    switch (state) {
      case 0:
        throw new IllegalStateException();
      case 1: // Binding but not yet connected so reset state.
      case 2: // Connected normally
        int verboseKey = b.r.a_2.a_3.f();
        if (Log.isLoggable(b.r.a_2.a_3.g(verboseKey * 5 % verboseKey == 0 ? ""
            : b.r.a_2.a_3.u(8, ""), 48, 2), Log.VERBOSE)) {
          int verboseKey1 = b.r.a_2.a_3.f();
          b.r.a_2.a_3.g(verboseKey1 * 3 % verboseKey1 == 0 ? "" : b.r.a_2.a_3.s(70, ""), 96, 3);
          int verboseKey2 = b.r.a_2.a_3.f();
          b.r.a_2.a_3.g(verboseKey2 * 3 % verboseKey2 == 0 ? ""
              : b.r.a_2.a_3.g("", 75, 69), 111, 1);
        }
        // State changes to 4 before any request is failed, so an enqueue made from a fail callback
        // on this thread is refused, because the monitor is reentrant.
        state = 4;
        ConnectionTracker.getInstance().unbindService(config.context, this);
        // Every failed request receives this same exception instance.
        RequestException error = new RequestException(errorCode, reason);
        // Fail pending (not yet sent) and fail active (waiting for response)
        for (Request<?> request : pendingRequests) {
          request.fail(error);
        }
        pendingRequests.clear();
        // The SparseArray is walked by index and cleared only after the loop, so indexes stay
        // stable while requests are failed.
        for (int index = 0; index < activeRequests.size(); index++) {
          activeRequests.valueAt(index).fail(error);
        }
        activeRequests.clear();
        break;
      // maybeUnbind enters state 3 only with both collections empty, and enqueue refuses requests
      // there, so only the state changes.
      case 3: // Unbinding; mark as failed.
        state = 4;
        break;
      // Repeated calls do nothing, for example an onServiceDisconnected that arrives after a
      // timeout has already failed the link.
      case 4: // Already de-connected, ignore
        break;
      default:
        int messageKey = b.r.a_2.a_3.f();
        throw new IllegalStateException(b.r.a_2.a_3.g(messageKey * 3 % messageKey == 0 ? ""
            : b.r.a_2.a_3.o("", 36), 44, 3) + state);
    }
  }

  /**
   * Only the lookup and removal hold the lock. The request is completed outside it, so a result
   * callback never runs while the connection is locked.
   */
  public final boolean onReply(Message reply) {
    int messageCode = reply.arg1;
    int key = b.r.a_2.a_3.p();
    if (Log.isLoggable(b.r.a_2.a_3.q(key * 2 % key == 0 ? "" : b.r.a_2.a_3.d(4, 125, ""),
        4, 88), Log.DEBUG)) {
      int key1 = b.r.a_2.a_3.p();
      b.r.a_2.a_3.q(key1 * 3 % key1 == 0 ? "" : b.r.a_2.a_3.k("", 20, 112), 4, 15);
      int key2 = b.r.a_2.a_3.p();
      b.r.a_2.a_3.q(key2 * 3 % key2 == 0 ? "" : b.r.a_2.a_3.g("", 106, 69), 3, 48);
    }

    Request<?> request;
    // Removal under the lock resolves each request once. A concurrent cancelRequest or failAll
    // either takes it first, so the reply is dropped, or finds it already gone.
    synchronized (this) {
      request = activeRequests.get(messageCode);
      // Replies whose codes were cancelled, failed or never registered are dropped but still count
      // as handled.
      if (request == null) {
        int key1 = b.r.a_2.a_3.p();
        b.r.a_2.a_3.q(key1 * 5 % key1 != 0 ? b.r.a_2.a_3.s(10, "") : "", 5, 71);
        int key2 = b.r.a_2.a_3.p();
        b.r.a_2.a_3.q(key2 * 5 % key2 == 0 ? "" : b.r.a_2.a_3.u(84, ""), 1, 16);
        return true;
      }
      activeRequests.remove(messageCode);

      // Removal comes first so that the last outstanding reply lets maybeUnbind release the
      // service.
      maybeUnbind();
    }

    final Bundle data = reply.getData();
    int errorKey = b.r.a_2.a_3.p();
    // A true flag in the reply data fails the request with code 4; otherwise the nested bundle
    // becomes the result, with Bundle.EMPTY used when it is missing.
    if (data.getBoolean(b.r.a_2.a_3.q(errorKey * 5 % errorKey != 0
        ? b.r.a_2.a_3.k("", 83, 9) : "", 3, 126), /* default */ false)) {
      int messageKey = b.r.a_2.a_3.p();
      request.fail(new RequestException(4, b.r.a_2.a_3.q(messageKey * 5 % messageKey == 0 ? ""
          : b.r.a_2.a_3.g("", 47, 22), 3, 89)));
    } else {
      // The cast means every request that gets a reply here must be a BundleRequest.
      int resultKey = b.r.a_2.a_3.p();
      Bundle result = data.getBundle(b.r.a_2.a_3.q(resultKey * 4 % resultKey != 0
          ? b.r.a_2.a_3.b("", 73) : "", 3, 92));
      ((BundleRequest) request).setResult((result != null) ? result : Bundle.EMPTY);
    }
    return true;
  }

  /**
   * Returns true when the request is queued. In states 3 and 4 it returns false and queues
   * nothing, so the caller still holds the request.
   */
  public final synchronized boolean enqueue(Request<?> next) {
    switch (state) {
      case 0:
        // Add the request to the queue, ensure we try to bind, then wait for bind to succeed or
        // fail to dequeue it.
        pendingRequests.add(next);

        Preconditions.checkState(state == 0);
        int logKey = b.r.a_2.a_3.a();
        if (Log.isLoggable(b.r.a_2.a_3.b(logKey * 3 % logKey != 0
            ? b.r.a_2.a_3.q("", 73, 34) : "", 4), Log.VERBOSE)) {
          int logKey1 = b.r.a_2.a_3.a();
          b.r.a_2.a_3.b(logKey1 * 5 % logKey1 != 0 ? b.r.a_2.a_3.k("", 117, 69) : "", 1);
          int logKey2 = b.r.a_2.a_3.a();
          b.r.a_2.a_3.b(logKey2 * 4 % logKey2 != 0 ? b.r.a_2.a_3.b("", 73) : "", 4);
        }
        // State becomes 1 before binding. If bindService then fails, failAll sees state 1 and
        // fails the queued request instead of throwing for state 0.
        state = 1;
        int actionKey = b.r.a_2.a_3.a();
        Intent intent = new Intent(b.r.a_2.a_3.b(actionKey * 3 % actionKey == 0 ? ""
            : b.r.a_2.a_3.g("", 96, 40), 1));

        int packageKey = b.r.a_2.a_3.a();
        intent.setPackage(b.r.a_2.a_3.b(packageKey * 3 % packageKey == 0 ? ""
            : b.r.a_2.a_3.m(101, 107, ""), 1));
        // On bind failure the new request is failed at once, yet enqueue still returns true, so
        // callers learn of the failure only through the request itself.
        if (!ConnectionTracker.getInstance().bindService(config.context, intent, this, Context.BIND_AUTO_CREATE)) {
          int failKey = b.r.a_2.a_3.a();
          failAll(0, /* error message */ b.r.a_2.a_3.b(failKey * 5 % failKey == 0 ? ""
              : b.r.a_2.a_3.k("", 69, 53), 5));
        }
        else {
          // Fail everything if the bind has not completed in time
          config.executor.schedule(new TimeoutTask(this), 30L, TimeUnit.SECONDS);
        }
        break;
      // Binding is in progress. onServiceConnected will submit SendPendingTask for everything
      // queued here, or failAll will fail it.
      case 1:
        // Pending, request arrived during the bind time so just wait for it to finish
        pendingRequests.add(next);
        break;
      case 2:
        // Connected normally
        pendingRequests.add(next);
        // Sending runs on the executor after this lock is released, not on the caller's thread.
        config.executor.execute(new SendPendingTask(this));
        break;
      case 3:
        // Unbinding; the request is not accepted.
        return false;
      case 4:
        return false;
      default:
        int messageKey = b.r.a_2.a_3.a();
        throw new IllegalStateException(b.r.a_2.a_3.b(messageKey * 4 % messageKey != 0
            ? b.r.a_2.a_3.d(44, 102, "") : "", 3) + state);
    }

    return true;
  }

  /**
   * Acts only from state 2, so an empty queue during binding (state 1) does not release the
   * service. Entering state 3 makes later enqueue calls return false.
   */
  public final synchronized void maybeUnbind() {
    if (state == 2 && pendingRequests.isEmpty() && activeRequests.size() == 0) {
      int key = b.r.a_2.a_3.h();
      if (Log.isLoggable(b.r.a_2.a_3.i(4, 82,
          key * 3 % key != 0 ? b.r.a_2.a_3.q("", 79, 123) : ""), Log.VERBOSE)) {
        int key1 = b.r.a_2.a_3.h();
        b.r.a_2.a_3.i(5, 99, key1 * 4 % key1 == 0 ? "" : b.r.a_2.a_3.i(8, 39, ""));
        int key2 = b.r.a_2.a_3.h();
        b.r.a_2.a_3.i(3, 114, key2 * 3 % key2 == 0 ? "" : b.r.a_2.a_3.k("", 93, 88));
      }
      state = 3;
      ConnectionTracker.getInstance().unbindService(config.context, this);
    }
  }

  /**
   * A null binder, or a RemoteException while wrapping it, fails every queued request with code 0
   * and leaves state at 4.
   */
  @Override public final synchronized void onServiceConnected(ComponentName className, IBinder binder) {
    int key = b.r.a_2.a_3.c();
    if (Log.isLoggable(b.r.a_2.a_3.d(40, 5,
        key * 5 % key == 0 ? "" : b.r.a_2.a_3.q("", 36, 15)), Log.VERBOSE)) {
      int key1 = b.r.a_2.a_3.c();
      b.r.a_2.a_3.d(62, 3, key1 * 3 % key1 == 0 ? "" : b.r.a_2.a_3.k("", 120, 72));
      int key2 = b.r.a_2.a_3.c();
      b.r.a_2.a_3.d(91, 3, key2 * 4 % key2 == 0 ? "" : b.r.a_2.a_3.k("", 1, 120));
    }
    if (binder == null) {
      int messageKey = b.r.a_2.a_3.c();
      failAll(0, /* error message */ b.r.a_2.a_3.d(102, 5,
          messageKey * 4 % messageKey == 0 ? "" : b.r.a_2.a_3.m(99, 50, "")));
    } else {
      try {
        this.remote = new MessengerWrapper(binder);
      } catch (RemoteException e) {
        failAll(0, e.getMessage());
        return;
      }
      // remote is set before state becomes 2 and before SendPendingTask is submitted, so requests
      // queued during binding are sent now.
      state = 2;
      config.executor.execute(new SendPendingTask(this));
    }
  }

  /**
   * Only active requests can be cancelled; an unknown code or a request still pending is left
   * alone. A cancelled request fails with code 3 and may let the connection unbind.
   */
  public final synchronized void cancelRequest(int messageCode) {
    Request<?> request = activeRequests.get(messageCode);
    if (request != null) {
      int key = b.r.a_2.a_3.f();
      b.r.a_2.a_3.g(key * 4 % key == 0 ? "" : b.r.a_2.a_3.g("", 10, 17), 83, 3);
      int key1 = b.r.a_2.a_3.f();
      b.r.a_2.a_3.g(key1 * 4 % key1 != 0 ? b.r.a_2.a_3.o("", 88) : "", 52, 6);
      activeRequests.remove(messageCode);
      int messageKey = b.r.a_2.a_3.f();
      request.fail(new RequestException(3, b.r.a_2.a_3.g(messageKey * 2 % messageKey == 0 ? ""
          : b.r.a_2.a_3.i(57, 20, ""), 89, 5)));

      maybeUnbind();
    }
  }

  /**
   * A disconnect fails outstanding work with code 2. In state 3 it only marks the link failed, and
   * in state 4 it does nothing.
   */
  @Override public final synchronized void onServiceDisconnected(ComponentName arg) {
    int key = b.r.a_2.a_3.a();
    if (Log.isLoggable(b.r.a_2.a_3.b(key * 3 % key != 0 ? b.r.a_2.a_3.g("", 117, 26) : "", 3),
        Log.VERBOSE)) {
      int key1 = b.r.a_2.a_3.a();
      b.r.a_2.a_3.b(key1 * 3 % key1 != 0 ? b.r.a_2.a_3.u(49, "") : "", 2);
      int key2 = b.r.a_2.a_3.a();
      b.r.a_2.a_3.b(key2 * 4 % key2 == 0 ? "" : b.r.a_2.a_3.i(11, 79, ""), 5);
    }
    int messageKey = b.r.a_2.a_3.a();
    failAll(2, /* error message */ b.r.a_2.a_3.b(messageKey * 3 % messageKey == 0 ? ""
        : b.r.a_2.a_3.k("", 82, 44), 3));
  }
}
