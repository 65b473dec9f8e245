/*
 * Constant state that reports no changing configurations and whose newDrawable returns the shared
 * EmptyDrawable.instance; its constructor argument is ignored.
 */
package drawable.crossfade;

import android.graphics.drawable.Drawable;

public final class EmptyConstantState extends Drawable.ConstantState {

  public EmptyConstantState(EmptyStateArg emptyStateArg) {}

  @Override
  public final int getChangingConfigurations() {
    return 0;
  }

  @Override
  public final Drawable newDrawable() {
    return EmptyDrawable.instance;
  }
}
