/*
 * Deduplicates concurrent token fetches. Requests are keyed by a pair of two strings, and while a
 * fetch is in flight, every caller with the same pair gets the same task. A new fetch goes to the
 * instance's token client, and a PendingRequestRemover is chained onto it so the entry leaves the
 * map when the fetch completes. All map access happens under this object's monitor, which
 * requestToken and the remover share.
 */
package app.connection;

import android.util.Log;
import android.util.Pair;

import java.util.Map;
import java.util.concurrent.Executor;

import util.text.Strings.Decoder;

public final class TokenRequestCache
{
    /**
     * Holds the chained task rather than the raw fetch, so an entry stays in the map until its
     * remover has run.
     */
    public final Map<Pair<String,String>,tasks.Task<String>> pendingRequests;
    public final Executor executor;
    
    public TokenRequestCache(final Executor executor) {
        this.pendingRequests = new androidx.collection.ArrayMap<Pair<String, String>, tasks.Task<String>>();
        this.executor = executor;
    }
    
    /**
     * Example: two calls with ("a","b") before the first fetch finishes start one fetch and both
     * receive the same task. A call made after the remover has run finds no entry and fetches
     * again. Pairs compare by their elements.
     */
    public final synchronized tasks.Task<String> requestToken(final String s, final String s2, final TokenParams tokenParams) {
        final Pair pair = new Pair(s, s2);
        final tasks.Task<String> task = this.pendingRequests.get(pair);
        if (task != null) {
            int seed = Decoder.logSeed();
            // Both logging branches only check whether debug logging (level 3) is enabled for a
            // tag; the strings they build are discarded.
            if (Log.isLoggable(Decoder.decodeRange(seed * 3 % seed != 0 ? Decoder.decodeWithKey(110, "") : "", 2, 4), 3)) {
                // Message parts are decoded but not logged.
                int seed2 = Decoder.logSeed();
                Decoder.decodeRange(seed2 * 2 % seed2 != 0 ? Decoder.unmask("", 35) : "", 41, 4);
                String.valueOf(pair).length();
                int seed3 = Decoder.logSeed();
                Decoder.decodeRange(seed3 * 5 % seed3 == 0 ? "" : Decoder.unmaskWithKey(120, ""), 66, 1);
            }
            return task;
        }
        int seed = Decoder.logSeed();
        if (Log.isLoggable(Decoder.decodeRange(seed * 3 % seed == 0 ? "" : Decoder.decode("", 61), 122, 4), 3)) {
            int seed2 = Decoder.logSeed();
            Decoder.decodeRange(seed2 * 2 % seed2 != 0 ? Decoder.decode("", 119) : "", 71, 2);
            String.valueOf(pair).length();
            int seed3 = Decoder.logSeed();
            Decoder.decodeRange(seed3 * 2 % seed3 == 0 ? "" : Decoder.unshift("", 61, 88), 75, 5);
        }
        // Only the TokenParams strings reach the fetch; the two key strings serve as the cache key
        // alone.
        final tasks.Task<String> request = tokenParams.instanceId.d.fetchToken(tokenParams.senderId, tokenParams.scope, tokenParams.firebaseInstanceId, tokenParams.subtype);
        final Executor executor = this.executor;
        final PendingRequestRemover remover = new PendingRequestRemover(this, pair);
        // The cast requires fetchToken to return a tasks.TaskImpl, otherwise a ClassCastException
        // escapes before anything is cached.
        final tasks.TaskImpl source = (tasks.TaskImpl) request;
        // Chains the remover onto the request; the chained task is what gets cached.
        final tasks.TaskImpl pending = new tasks.TaskImpl<>();
        source.listenerQueue.enqueue(new tasks.ContinueWithTaskListener<>(executor, remover, pending));
        source.notifyIfComplete();
        // The remover needs this object's monitor, which this synchronized method still holds, so
        // a remover on another thread cannot take the lock before this put.
        this.pendingRequests.put(pair, pending);
        return pending;
    }
}
