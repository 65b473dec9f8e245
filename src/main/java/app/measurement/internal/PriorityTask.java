/*
 * A FutureTask with an ordering for a priority queue: tasks whose priority flag is true sort
 * first, and within the same flag lower sequence ids, taken from a shared counter, sort first, so
 * equal tasks run first-in first-out. Failures are logged under the task name before being stored.
 * The label or name must be non-null.
 */
package app.measurement.internal;

import util.strings.Strings;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask<V> extends FutureTask<V> implements Comparable {
    public final long sequenceId;
    public final TaskExecutor executor;
    public final String name;
    public final boolean priority;

    public PriorityTask(TaskExecutor server, Runnable client, String label) {
        // A Runnable task completes with a null result; this constructor always sets priority
        // false.
        super(client, null);
        this.executor = server;
        Preconditions.checkNotNull(label);
        this.sequenceId = TaskExecutor.sequence.getAndIncrement();
        this.name = label;
        this.priority = false;
        // Logs when the shared counter hands out Long.MAX_VALUE, the last id before it wraps to
        // Long.MIN_VALUE.
        if (this.sequenceId == 9223372036854775807L) {
            int seed = Strings.StringDecoder.withSeed();
            server.getLogger().error.log(Strings.StringDecoder.decodeWith(3,
                    seed * 4 % seed == 0 ? "" : Strings.StringDecoder.padSuffix("", 113, 78)));
        }
    }

    public PriorityTask(TaskExecutor server, Callable<V> client, boolean fifo, String name) {
        super(client);
        this.executor = server;
        Preconditions.checkNotNull(name);
        this.sequenceId = TaskExecutor.sequence.getAndIncrement();
        this.name = name;
        // The fifo argument is stored as the priority flag that compareTo and the worker read.
        this.priority = fifo;
        if (this.sequenceId == 9223372036854775807L) {
            int seed = Strings.StringDecoder.tailSeed();
            server.getLogger().error.log(Strings.StringDecoder.decodeTail(
                    seed * 3 % seed != 0 ? Strings.StringDecoder.decodeWith(77, "") : "", 82, 2));
        }
    }

    @Override
    public final void setException(Throwable throwable) {
        // Logs under the task name, then delegates, so get still throws ExecutionException
        // wrapping the cause.
        this.executor.getLogger().error.logArgs1(this.name, throwable);
        super.setException(throwable);
    }

    @Override
    public final int compareTo(Object otherTask) {
        // Throws ClassCastException for anything that is not a PriorityTask.
        PriorityTask<?> other = (PriorityTask<?>) otherTask;
        if (this.priority != other.priority) {
            // A priority task sorts before a non-priority one: A flagged, B not, gives
            // A.compareTo(B) = -1. Same flags with ids 5 and 7 give -1 from the next branch.
            return other.priority ? 1 : -1;
        } else if (this.sequenceId < other.sequenceId) {
            return -1;
        } else if (this.sequenceId > other.sequenceId) {
            return 1;
        } else {
            // Two distinct tasks should never share an id, so equal ids are logged before
            // returning 0.
            int seed = Strings.StringDecoder.padSeed();
            this.executor.getLogger().error.logArgs1(Strings.StringDecoder.padSuffix(seed * 5 % seed == 0 ? ""
                    : Strings.StringDecoder.decodeShifted("", 38), 2, 84), this.sequenceId);
            return 0;
        }
    }
}
