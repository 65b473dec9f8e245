/*
 * Worker thread run by a TaskExecutor: it takes a permit from the owner's semaphore, runs queued
 * tasks one at a time, and waits up to 30 seconds on its own monitor when the queue is empty. It
 * exits once the queue is still empty after that wait. On any exit, normal or through a throwable,
 * it releases the permit, wakes waiters on the owner's lock and clears whichever owner slot points
 * to it, so the owner can start a new worker.
 */
package app.measurement.internal;

import android.os.Process;

import util.strings.Strings;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

public final class TaskWorker extends Thread {
    public final BlockingQueue<PriorityTask<?>> taskQueue;
    /**
     * Monitor this thread waits on while idle.
     */
    public final Object lock = new Object();
    public final TaskExecutor owner;

    public TaskWorker(TaskExecutor threadGroup, String name, BlockingQueue<PriorityTask<?>> deque) {
        this.owner = threadGroup;
        Preconditions.checkNotNull(name);
        Preconditions.checkNotNull(deque);
        this.taskQueue = deque;
        this.setName(name);
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Retries until a permit is taken; an interrupt is logged and the wait resumes, so the
        // thread never runs tasks without a permit.
        while (!acquired) {
            try {
                this.owner.workerPermits.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                this.handleInterrupt(e);
            }
        }

        try {
            // Base priority is read once; priority tasks run at it and others at 10, Android's
            // background priority.
            int threadPriority = Process.getThreadPriority(Process.myTid());

            while (true) {
                PriorityTask<?> task = this.taskQueue.poll();
                if (task != null) {
                    Process.setThreadPriority(task.priority ? threadPriority : 10);
                    task.run();
                    continue;
                }
                synchronized (this.lock) {
                    // Rechecks under the monitor so the thread does not sleep when a task arrived
                    // after the poll or the owner has stopped.
                    if (this.taskQueue.peek() == null && !this.owner.stopped) {
                        try {
                            // The 30-second timeout bounds idle time: with no new work the thread
                            // leaves the loop below and ends.
                            this.lock.wait(30000L);
                        } catch (InterruptedException e) {
                            this.handleInterrupt(e);
                        }
                    }
                }

                synchronized (this.owner.lock) {
                    // Checked while holding the owner's lock; if a task is present the loop runs
                    // again to drain it.
                    if (this.taskQueue.peek() == null) {
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            // Same cleanup as a normal exit, then the throwable is rethrown so the failure is not
            // hidden.
            synchronized (this.owner.lock) {
                this.owner.workerPermits.release();
                this.owner.lock.notifyAll();
                if (this != this.owner.priorityWorker) {
                    if (this != this.owner.sequentialWorker) {
                        int seed = Strings.StringDecoder.headSeed();
                        this.owner.getLogger().error.log(Strings.StringDecoder.decodeHead(seed * 4 % seed == 0
                                ? "" : Strings.StringDecoder.decodeWith(93, ""), 5, 7));
                    } else {
                        this.owner.sequentialWorker = null;
                    }
                } else {
                    this.owner.priorityWorker = null;
                }
            }
            throw e;
        }
        // Normal exit: returns the permit and wakes waiters on the owner's lock; a thread in
        // neither slot is logged as an error.
        synchronized (this.owner.lock) {
            this.owner.workerPermits.release();
            this.owner.lock.notifyAll();
            if (this == this.owner.priorityWorker) {
                this.owner.priorityWorker = null;
            } else if (this == this.owner.sequentialWorker) {
                this.owner.sequentialWorker = null;
            } else {
                int seed = Strings.StringDecoder.headSeed();
                this.owner.getLogger().error.log(Strings.StringDecoder.decodeHead(seed * 5 % seed == 0 ? ""
                        : Strings.StringDecoder.decodeTail("", 74, 42), 3, 118));
            }
        }
    }

    public final void handleInterrupt(InterruptedException e) {
        // Logs a warning with the thread name; the interrupt status is not restored, so the caller
        // simply carries on.
        String threadName = String.valueOf(this.getName());
        int seed = Strings.StringDecoder.midSeed();
        this.owner.getLogger().warning.logArgs1(threadName.concat(Strings.StringDecoder.decodeMid(87, 4,
                seed * 3 % seed == 0 ? "" : Strings.StringDecoder.padBefore(29, 15, ""))), e);
    }
}
