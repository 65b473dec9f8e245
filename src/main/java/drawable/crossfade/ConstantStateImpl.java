/*
 * Holds the configuration masks that CrossFadeDrawable shares through getConstantState and that
 * newDrawable copies into a new drawable.
 */
package drawable.crossfade;

import android.graphics.drawable.Drawable;

public final class ConstantStateImpl extends Drawable.ConstantState {
  public int mChangingConfigurations;
  public int mChildrenChangingConfigurations;

  /**
   * Copies both masks from the given state; with null, both masks start at zero.
   */
  public ConstantStateImpl(ConstantStateImpl state) {
    if (state != null) {
      mChangingConfigurations = state.mChangingConfigurations;
      mChildrenChangingConfigurations = state.mChildrenChangingConfigurations;
    }
  }

  @Override
  public final int getChangingConfigurations() {
    return mChangingConfigurations;
  }

  @Override
  public final Drawable newDrawable() {
    // The new drawable gets its own copy of this state, so changes to it don't affect this one.
    return new CrossFadeDrawable(this);
  }
}
