/*
 * Supplies two executors: one that runs each command on the calling thread, and a single-thread
 * pool started on demand.
 */
package app.connection;

import common.text.decoding.StringDecoder;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {

    /**
     * Runs the command synchronously on the submitting thread, so its exceptions reach the caller.
     */
    public static final Executor DIRECT_EXECUTOR = command -> command.run();

    public static Executor newUnboundedExecutor() {
        // Core 0, maximum 1 and an unbounded queue: the queue never fills, so tasks run one at a
        // time on at most one thread. That thread is created on demand and exits after 30 idle
        // seconds.
        return new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue(), r -> {
                    int seed = StringDecoder.invertSeed();
                    return new Thread(r, StringDecoder.decodeInvert(seed * 3 % seed == 0 ? ""
                            : StringDecoder.decodeRotate(122, 69, ""), 2));
                });
    }
}
