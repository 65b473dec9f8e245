/*
 * Draws two child drawables in the same bounds and fades the second one in over the first. The
 * fade is driven from draw: a mTransitionState of 1 records the start time and moves to 2. While
 * the state is 2, each frame sets mCurrentAlpha from the elapsed time, mDuration and mFrom, then
 * calls invalidateSelf to ask for the next frame until the fade ends and the state returns to 0.
 * Bounds, color filter and mutation go to both children, and their invalidate and schedule
 * requests are forwarded to this drawable's own callback.
 */
package drawable.crossfade;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import common.text.strings.StringDecoder;

public final class CrossFadeDrawable extends Drawable implements Drawable.Callback {
  public Drawable mDrawable1;
  public Drawable mDrawable2;
  public ConstantStateImpl mState;
  public long mStartTimeMillis;
  public int mFrom;
  /**
   * The check flags mark that mCanConstantState and mOpacity already hold a cached result, which
   * later calls reuse as is.
   */
  public boolean mCheckConstantState;
  public boolean mCanConstantState;
  public boolean mCheckOpacity;
  public boolean mMutated;
  public int mDuration;
  /**
   * 0 is idle, 1 asks draw to start a fade on the next frame, and 2 means a fade is running.
   */
  public int mTransitionState = 0;
  public int mOpacity;
  /**
   * mAlpha is the overall alpha from setAlpha (0 to 255); mCurrentAlpha is the alpha used to draw
   * the second child.
   */
  public int mAlpha = 255;
  public int mCurrentAlpha = 0;
  public boolean mDither = true;

  public CrossFadeDrawable(Drawable d1, Drawable d2) {
    // Chained first so mState exists before the children's masks are ORed into it.
    this((ConstantStateImpl) null);
    if (d1 == null) {
      d1 = EmptyDrawable.instance;
    }
    mDrawable1 = d1;
    // With this as the callback, the child's invalidate and schedule requests pass through this
    // drawable.
    d1.setCallback(this);
    ConstantStateImpl contantState = mState;
    contantState.mChildrenChangingConfigurations |= d1.getChangingConfigurations();
    if (d2 == null) {
      d2 = EmptyDrawable.instance;
    }
    mDrawable2 = d2;
    d2.setCallback(this);
    mState.mChildrenChangingConfigurations |= d2.getChangingConfigurations();
  }

  public CrossFadeDrawable(ConstantStateImpl constantStateImpl) {
    mState = new ConstantStateImpl(constantStateImpl);
  }

  public final boolean canConstantState() {
    if (!mCheckConstantState) {
      // Both children must supply a constant state; the answer is computed once and then cached.
      mCanConstantState = mDrawable1.getConstantState() != null
          && mDrawable2.getConstantState() != null;
      mCheckConstantState = true;
    }
    return mCanConstantState;
  }

  @Override
  public final void draw(Canvas canvas) {
    boolean done = true;
    switch (mTransitionState) {
      case 1:
        // The clock starts at the first frame drawn, not at the moment the state was set to 1.
        mStartTimeMillis = SystemClock.uptimeMillis();
        mTransitionState = 2;
        done = false;
        break;
      case 2:
        if (mStartTimeMillis >= 0) {
          // Example: with mDuration 200, 100 ms elapsed and mFrom 255, ms is 0.5 and mCurrentAlpha
          // becomes 127 after truncation; from 200 ms on, ms is capped at 1 and the fade ends.
          float ms =
              (SystemClock.uptimeMillis() - mStartTimeMillis) / (float) mDuration;
          done = ms >= 1;
          if (done) {
            mTransitionState = 0;
          }
          float gfrac = Math.min(ms, 1.0f);
          mCurrentAlpha = (int) (mFrom * gfrac + 0);
        }
    }
    int alpha = mCurrentAlpha;
    boolean altDither = mDither;
    Drawable d1 = mDrawable1;
    Drawable d2 = mDrawable2;
    if (done) {
      // Once the fade is done, the first child is drawn only when mDither is off or the second
      // child is fully hidden.
      if (!altDither || alpha == 0) {
        d1.draw(canvas);
      }
      // The second child is drawn only when it has reached the full mAlpha.
      if (alpha == mAlpha) {
        d2.setAlpha(mAlpha);
        d2.draw(canvas);
        return;
      }
      return;
    } else {
      // Mid-fade with mDither on, the first child fades out as the second fades in: with mAlpha
      // 255 and alpha 100, they are drawn at 155 and 100.
      if (altDither) {
        d1.setAlpha(mAlpha - alpha);
      }
      d1.draw(canvas);
      if (altDither) {
        // The children's alpha is restored after each draw, so temporary fade values don't stick
        // to them.
        d1.setAlpha(mAlpha);
      }
      if (alpha > 0) {
        d2.setAlpha(alpha);
        d2.draw(canvas);
        d2.setAlpha(mAlpha);
      }
      // Asks for another frame, which keeps the animation running until done is true.
      invalidateSelf();
    }
  }

  @Override
  public final int getChangingConfigurations() {
    // The union of this drawable's own changes, the stored state and the children's masks.
    return super.getChangingConfigurations()
        | mState.mChangingConfigurations
        | mState.mChildrenChangingConfigurations;
  }

  @Override
  public final ConstantState getConstantState() {
    if (canConstantState()) {
      // Refreshes the stored mask before handing the shared state out.
      mState.mChangingConfigurations = getChangingConfigurations();
      return mState;
    }
    return null;
  }

  @Override
  public final int getIntrinsicHeight() {
    // The larger of the two children in each dimension: sizes 40x20 and 30x50 give 40 by 50.
    return Math.max(mDrawable1.getIntrinsicHeight(), mDrawable2.getIntrinsicHeight());
  }

  @Override
  public final int getIntrinsicWidth() {
    return Math.max(mDrawable1.getIntrinsicWidth(), mDrawable2.getIntrinsicWidth());
  }

  @Override
  public final int getOpacity() {
    if (!mCheckOpacity) {
      // Computed once from both children and cached.
      mOpacity = Drawable.resolveOpacity(mDrawable1.getOpacity(), mDrawable2.getOpacity());
      mCheckOpacity = true;
    }
    return mOpacity;
  }

  @Override
  public final void invalidateDrawable(Drawable who) {
    Callback callback = getCallback();
    if (callback != null) {
      // Passes this drawable, not the child, so the host redraws the cross-fade as a whole.
      callback.invalidateDrawable(this);
    }
  }

  @Override
  public final Drawable mutate() {
    // Runs only on the first call, and only when the base mutate returns this object.
    if (!mMutated && super.mutate() == this) {
      if (canConstantState()) {
        mDrawable1.mutate();
        // Gives each child its own state, so changing them doesn't affect other drawables that
        // share their state.
        mDrawable2.mutate();
        mMutated = true;
      } else {
        int factor = StringDecoder.opaqueFactor();
        // Mutating needs constant state from both children; without it, this throws with a decoded
        // message and mMutated stays false.
        throw new IllegalStateException(StringDecoder.decodeKeyed(
            factor * 2 % factor != 0
                ? StringDecoder.decodeOffset(67, 85, "")
                : "",
            3, 57));
      }
    }
    return this;
  }

  @Override
  public final void onBoundsChange(Rect bounds) {
    // Both children always fill the same bounds as this drawable.
    mDrawable1.setBounds(bounds);
    mDrawable2.setBounds(bounds);
  }

  @Override
  public final void scheduleDrawable(Drawable who, Runnable what, long when) {
    Callback callback = getCallback();
    if (callback != null) {
      callback.scheduleDrawable(this, what, when);
    }
  }

  @Override
  public final void setAlpha(int alpha) {
    // If the fade had reached full alpha, the two values stay equal, so draw still sees the second
    // child as fully shown.
    if (mCurrentAlpha == mAlpha) {
      mCurrentAlpha = alpha;
    }
    mAlpha = alpha;
    invalidateSelf();
  }

  @Override
  public final void setColorFilter(ColorFilter cf) {
    // The filter is not kept here; it goes straight to both children.
    mDrawable1.setColorFilter(cf);
    mDrawable2.setColorFilter(cf);
  }

  @Override
  public final void unscheduleDrawable(Drawable who, Runnable what) {
    Callback callback = getCallback();
    if (callback != null) {
      callback.unscheduleDrawable(this, what);
    }
  }
}
