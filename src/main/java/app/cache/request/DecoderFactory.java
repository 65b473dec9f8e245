/*
 * Builds a TaggedRequest from a map of string options through one method.
 */
package app.cache.request;

import java.util.Map;

public interface DecoderFactory {
    TaggedRequest createDecoder(Map<String, String> options);
}
