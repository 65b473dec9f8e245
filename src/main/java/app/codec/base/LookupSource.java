/*
 * Two operations: list the names for a CacheRequest, and format one name from a TaggedRequest.
 */
package app.codec.base;

import app.cache.request.CacheRequest;
import app.cache.request.TaggedRequest;

import java.util.List;

public interface LookupSource {
  List<String> listNames(CacheRequest cacheRequest);

  String formatName(TaggedRequest taggedRequest);
}
