/*
 * Receives the expanded map of expressions to paths built by CacheStore.notifyListeners.
 */
package f.b.s0.cache;

import java.util.concurrent.ConcurrentMap;

public interface CacheCallback {
	void onResult(String groupName, ConcurrentMap<String, String> entriesByName);
}
