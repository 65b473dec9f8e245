package drawable.crossfade;

import android.graphics.drawable.Drawable;

public final class DrawableCache extends b.e.f_2<Object, Drawable> {
  public DrawableCache() {
    super(10);
  }
}
