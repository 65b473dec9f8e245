/*
 * Holds completion listeners in FIFO order and delivers them to a finished task. drain removes one
 * listener at a time under the lock but calls it outside the lock, so listeners may enqueue more
 * entries meanwhile. isDraining stops a second or reentrant drain, and the active drain keeps
 * polling until the queue is empty, picking up anything added.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ListenerQueue<TResult> {
    public Queue<CompletionListener<TResult>> listeners;
    public boolean isDraining;
    public final Object lock = new Object();

    public final void enqueue(CompletionListener<TResult> listener) {
        synchronized (this.lock) {
            // Created lazily on the first enqueue; drain returns early while it is null.
            if (this.listeners == null) {
                this.listeners = new ArrayDeque();
            }
            this.listeners.add(listener);
        }
    }

    public final void drain(Task<TResult> task) {
        CompletionListener completionListener;
        synchronized (this.lock) {
            if (this.listeners == null || this.isDraining) {
                return;
            }
            this.isDraining = true;
        }
        while (true) {
            synchronized (this.lock) {
                completionListener = (CompletionListener) this.listeners.poll();
                if (completionListener == null) {
                    this.isDraining = false;
                    return;
                }
            }
            // Each listener is removed before it is called, so it is notified once per enqueue.
            completionListener.onComplete(task);
        }
    }
}
