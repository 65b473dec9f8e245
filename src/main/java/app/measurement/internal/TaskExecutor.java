/*
 * Runs work on two lazily started TaskWorker threads: a priority worker draining a
 * PriorityBlockingQueue and a sequential worker draining a FIFO LinkedBlockingQueue. Posting
 * requires the executor to be initialized. The first post to each queue creates and starts its
 * worker under lock, and later posts wake the worker through the worker's own lock. submit returns
 * the task as a Future and runs it inline when the caller is already the priority worker. Each
 * worker gets an ExceptionHandler that reports crashes to the error log.
 */
package app.measurement.internal;

import util.text.Strings.ResourceStrings;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;

public final class TaskExecutor extends LifecycleComponent {
    /**
     * A static counter shared by all executors; it starts at the lowest long value.
     */
    public static final AtomicLong sequence = new AtomicLong(Long.MIN_VALUE);
    /**
     * Both workers are created lazily under lock, while the thread checks below read them without
     * locking.
     */
    public TaskWorker priorityWorker;
    public TaskWorker sequentialWorker;
    public volatile boolean stopped;

    /**
     * Guards queue insertion and worker creation so that two posters cannot start two workers for
     * the same queue.
     */
    public final Object lock = new Object();

    public final Semaphore workerPermits = new Semaphore(2);
    /**
     * Order in this queue comes from PriorityTask's ordering, while the sequential queue runs
     * tasks in insertion order.
     */
    public final PriorityBlockingQueue<PriorityTask<?>> priorityQueue = new PriorityBlockingQueue<>();
    public final BlockingQueue<PriorityTask<?>> sequentialQueue = new LinkedBlockingQueue<>();
    public final Thread.UncaughtExceptionHandler priorityHandler;
    public final Thread.UncaughtExceptionHandler sequentialHandler;

    public TaskExecutor(AppContext app) {
        super(app);
        int t2 = ResourceStrings.saltedSeed();
        this.priorityHandler = new ExceptionHandler(this, ResourceStrings.decodeSalted(5, (t2 * 2) % t2 == 0 ? "" : ResourceStrings.decodeMasked(70, 49, "")));
        int t3 = ResourceStrings.saltedSeed();
        this.sequentialHandler = new ExceptionHandler(this, ResourceStrings.decodeSalted(4, (t3 * 4) % t3 == 0 ? "" : ResourceStrings.decodeSwapped("", 63, 62)));
    }

    /**
     * The task is added before the worker check, so a newly started worker finds it already
     * queued. An existing worker may be waiting on its lock, so notifyAll wakes it.
     */
    public final void enqueue(PriorityTask<?> priorityTask) {
        synchronized (this.lock) {
            this.priorityQueue.add(priorityTask);
            if (this.priorityWorker == null) {
                int a3 = ResourceStrings.keyedSeed();
                TaskWorker taskWorker = new TaskWorker(this, ResourceStrings.decodeKeyed((a3 * 2) % a3 == 0 ? "" : ResourceStrings.decodePrefixed(16, ""), 5), this.priorityQueue);
                this.priorityWorker = taskWorker;
                taskWorker.setUncaughtExceptionHandler(this.priorityHandler);
                this.priorityWorker.start();
            } else {
                TaskWorker taskWorker2 = this.priorityWorker;
                synchronized (taskWorker2.lock) {
                    taskWorker2.lock.notifyAll();
                }
            }
        }
    }

    @Override
    public final boolean needsInitialization() {
        // The executor has no setup of its own, so markInitializedIfTrivial can mark it ready
        // directly.
        return false;
    }

    @Override
    public final void assertOnPriorityWorker() {
        // Compares thread identity, so only the worker thread itself passes this check.
        if (Thread.currentThread() != this.priorityWorker) {
            int h3 = ResourceStrings.rangeSeed();
            throw new IllegalStateException(ResourceStrings.decodeRange(3, 22, (h3 * 5) % h3 == 0 ? "" : ResourceStrings.decodeMasked(77, 119, "")));
        }
    }

    @Override
    public final void assertOnSequentialWorker() {
        if (Thread.currentThread() != this.sequentialWorker) {
            int h3 = ResourceStrings.rangeSeed();
            throw new IllegalStateException(ResourceStrings.decodeRange(4, 107, (h3 * 3) % h3 == 0 ? "" : ResourceStrings.decodeSalted(66, "")));
        }
    }

    public final boolean isOnPriorityWorker() {
        return Thread.currentThread() == this.priorityWorker;
    }

    public final void post(Runnable runnable) {
        // Throws IllegalStateException until the executor has been marked initialized.
        checkInitialized();
        Preconditions.checkNotNull(runnable);
        int r2 = ResourceStrings.prefixedSeed();
        enqueue(new PriorityTask<>(this, runnable, ResourceStrings.decodePrefixed(5, (r2 * 5) % r2 == 0 ? "" : ResourceStrings.decodeIndexed("", 25))));
    }

    public final <V> Future<V> submit(Callable<V> callable) {
        checkInitialized();
        Preconditions.checkNotNull(callable);
        int a3 = ResourceStrings.keyedSeed();
        PriorityTask priorityTask = new PriorityTask<>(this, callable, false, ResourceStrings.decodeKeyed((a3 * 2) % a3 == 0 ? "" : ResourceStrings.decodePrefixed(9, ""), 1));
        // On the priority worker the task runs synchronously, ahead of anything still queued. A
        // warning is logged when the queue is not empty, because those tasks will now run after
        // this one.
        if (Thread.currentThread() == this.priorityWorker) {
            if (!this.priorityQueue.isEmpty()) {
                MessageTask warning = getLogger().warning;
                int a4 = ResourceStrings.keyedSeed();
                warning.log(ResourceStrings.decodeKeyed((a4 * 3) % a4 == 0 ? "" : ResourceStrings.decodeKeyed("", 32), 5));
            }
            priorityTask.run();
        } else {
            enqueue(priorityTask);
        }
        // The same object is returned as the Future in both branches; after the inline run it has
        // already been run.
        return priorityTask;
    }

    public final void postSequential(Runnable runnable) {
        checkInitialized();
        Preconditions.checkNotNull(runnable);
        int n3 = ResourceStrings.indexedSeed();
        PriorityTask priorityTask = new PriorityTask<>(this, runnable, ResourceStrings.decodeIndexed((n3 * 2) % n3 == 0 ? "" : ResourceStrings.decodeMixed("", 44, 49), 2));
        // Same lazy start as enqueue, but using the FIFO queue with its own worker and handler.
        synchronized (this.lock) {
            this.sequentialQueue.add(priorityTask);
            if (this.sequentialWorker == null) {
                int n4 = ResourceStrings.indexedSeed();
                TaskWorker taskWorker = new TaskWorker(this, ResourceStrings.decodeIndexed((n4 * 5) % n4 == 0 ? "" : ResourceStrings.decodeOffset(30, 15, ""), 3), this.sequentialQueue);
                this.sequentialWorker = taskWorker;
                taskWorker.setUncaughtExceptionHandler(this.sequentialHandler);
                this.sequentialWorker.start();
            } else {
                TaskWorker taskWorker2 = this.sequentialWorker;
                synchronized (taskWorker2.lock) {
                    taskWorker2.lock.notifyAll();
                }
            }
        }
    }
}
