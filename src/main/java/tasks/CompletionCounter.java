/*
 * Counts outcome callbacks from a fixed number of tasks and completes one Void TaskImpl once all
 * have reported. Each callback bumps its counter under lock and then runs checkDone, so the total
 * is checked against consistent counts. A recorded failure wins over a cancel, and a cancel wins
 * over success.
 */
package tasks;

import util.text.Strings;

import java.util.concurrent.ExecutionException;

public final class CompletionCounter implements TaskListener {
    public final TaskImpl<Void> task;
    public final int totalCount;
    public int successCount;
    public int failureCount;
    public int cancelCount;
    /**
     * Only the most recent failure is kept; it becomes the cause of the aggregate
     * ExecutionException.
     */
    public Exception exception;
    public boolean hasCancelled;
    public final Object lock = new Object();

    public CompletionCounter(int i, TaskImpl<Void> taskImpl) {
        this.totalCount = i;
        this.task = taskImpl;
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCount++;
            checkDone();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        synchronized (this.lock) {
            this.failureCount++;
            this.exception = exception;
            checkDone();
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelCount++;
            this.hasCancelled = true;
            checkDone();
        }
    }

    public final void checkDone() {
        // Example: with totalCount 3, two successes and one cancel sum to 3 and cancel the task. A
        // totalCount of 0 is never matched by these callbacks, since the first one makes the sum
        // 1.
        if (this.successCount + this.failureCount + this.cancelCount == this.totalCount) {
            if (this.exception != null) {
                // The message joins failureCount and totalCount with two text pieces from
                // Strings.StringDecoder; 54 is only the builder's starting capacity.
                StringBuilder builder = new StringBuilder(54).append(this.failureCount);
                int firstKey = Strings.StringDecoder.shift();
                builder.append(Strings.StringDecoder.translate(15, 4, firstKey * 4 % firstKey != 0 ? Strings.StringDecoder.restore(26, 103, "") : "")).append(this.totalCount);
                int secondKey = Strings.StringDecoder.shift();
                String message = builder.append(Strings.StringDecoder.translate(23, 5, secondKey * 3 % secondKey != 0 ? Strings.StringDecoder.decode("", 78) : "")).toString();
                this.task.setException(new ExecutionException(message, this.exception));
            } else if (this.hasCancelled) {
                this.task.trySetCanceled();
            } else {
                // The aggregate task carries no value, so success completes it with null.
                this.task.setResult(null);
            }
        }
    }
}
