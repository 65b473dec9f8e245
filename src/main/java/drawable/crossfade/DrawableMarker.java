/*
 * Declares an empty interface with no methods or constants.
 */
package drawable.crossfade;

public interface DrawableMarker {}
