/*
 * Builds a CacheRequest from a map of string options through one method.
 */
package app.cache.request;

import java.util.Map;

public interface SourceFactory {
    CacheRequest create(Map<String, String> options);
}
