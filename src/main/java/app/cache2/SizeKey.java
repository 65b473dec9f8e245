package app.cache2;

/**
 * The keys of a measured size.
 */
public enum SizeKey {
    WIDTH,
    HEIGHT
}
