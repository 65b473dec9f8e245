/*
 * Declares an LRU cache of drawables keyed by any object and holding at most ten entries, since
 * each entry counts as one by default.
 */
package drawable.crossfade;

import android.graphics.drawable.Drawable;

public final class DrawableCache extends androidx.collection.LruCache<Object, Drawable> {
  public DrawableCache() {
    super(10);
  }
}
