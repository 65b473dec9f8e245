/*
 * Declares an empty interface; DispatcherStub holds a static field of this type.
 */
package drawable.crossfade;

public interface Dispatcher {}
