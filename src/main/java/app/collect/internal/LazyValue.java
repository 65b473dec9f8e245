package app.collect.internal;

/**
 * A lazily parsed message field held in a map entry ({@link LazyFieldEntry}).
 */
public class LazyValue extends LazyField {
    /** The value is parsed where it is read; nothing is held here to resolve. */
    public static void resolve() {
    }
}
