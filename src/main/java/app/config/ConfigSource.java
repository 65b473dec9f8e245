package app.config;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * How record names of the configuration database are spelled. Every method has a default, so an
 * implementation only overrides what it changes.
 */
public interface ConfigSource {

    /** Separates the segments of a record name: kind, owner, name. */
    default char separator() {
        return '/';
    }

    /** Starts an escaped byte inside a segment, followed by two hex digits. */
    default char escape() {
        return '%';
    }

    /** Encoding of a segment before its bytes are escaped. */
    default Charset charset() {
        return StandardCharsets.UTF_8;
    }
}
