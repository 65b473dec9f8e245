/*
 * Wraps a WebView so that a focused text input in the page can stay visible above the soft
 * keyboard. It also holds the geometry that CellLayoutBase asks for: margins, size percentages,
 * fixed sizes, position values, z-index and effect strings. Page script calls onInputClick and
 * onInputBlur through the JavaScript interface registered in the constructor. Those calls post
 * work to handlers that measure the keyboard as the screen height below the visible window frame,
 * then shift the view up or back to zero. A decor-view layout listener keeps keyboardHeight
 * current as a fallback, and both the back key and exit() run the blur path. In onMeasure, fixed
 * pixel margins win over percentages, and a fixed width or height replaces the size from the
 * measure spec.
 */
package app.layout.component;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;

import app.core2.AppController;
import app.core2.BarAwareActivity;
import app.core2.ExitCallback;
import app.maps.model.CollectionFilters;
import app.ui.component.BaseComponent;
import shared.text.decode.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KeyboardWebView extends WebView implements CellLayoutBase, ExitCallback
{
    /**
     * A value of -1 in the percentage and fixed fields below means "not set". resolveMargins and
     * onMeasure compare against exactly -1 to choose between a fixed value and a percentage or
     * spec size.
     */
    public float widthPercentage = -1.0F;
    public float heightPercentage = -1.0F;
    public float leftMarginPercentage = 0.0F;
    public float topMarginPercentage = 0.0F;
    public float rightMarginPercentage = 0.0F;
    public float bottomMarginPercentage = 0.0F;
    public int measuredLeftMargin = 0;
    public int measuredRightMargin = 0;
    public int measuredTopMargin = 0;
    public int measuredBottomMargin = 0;
    /**
     * Pixel margins that override the matching percentage margin in resolveMargins whenever they
     * differ from -1.
     */
    public float fixedLeftMargin = -1.0F;
    public float fixedRightMargin = -1.0F;
    public float fixedTopMargin = -1.0F;
    public float fixedBottomMargin = -1.0F;
    /**
     * When not -1, these replace the spec size in onMeasure, so a fixed size always wins over the
     * parent's constraints.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    public float aleftPercentage = -1.0F;
    public float atopPercentage = -1.0F;
    public float aleftFixed = -1.0F;
    public float atopFixed = -1.0F;
    public int zIndex = 0;
    public int xPosition = 0;
    public int yPosition = 0;
    public app.layout.component.CellLayoutBase.PositionType positionType = PositionType.DEFAULT;
    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean onLoadEffectExecuted = false;
    /**
     * Last keyboard height measured by the global layout listener. onInputClick waits on it and
     * uses it when a fresh measurement reads zero.
     */
    public float keyboardHeight;
    /**
     * Whether the keyboard was accepting text at the last click. onInputClick compares it with the
     * new state to decide whether anything must move.
     */
    public boolean keyboardShown = false;
    public BaseComponent component;
    /**
     * Both handlers are created in the constructor, so they post to the Looper of the thread that
     * built this view.
     */
    public Handler blurHandler;
    public Handler clickHandler;

    /**
     * Requires component.activity to be set, because the superclass, the window listener and every
     * keyboard calculation read it.
     */
    public KeyboardWebView(BaseComponent component)
    {
        super(component.activity);
        this.component = component;
        // Both -1 values are MATCH_PARENT, and they are wrapped in AbsoluteLayout params so the
        // parent can place the view by position.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        this.setLayoutParams(new AbsoluteLayout.LayoutParams(params));

        // Exposes this object's @JavascriptInterface methods to page script under a name produced
        // by StringDecoder.
        int seed = StringDecoder.rotatedKey();
        this.addJavascriptInterface(this,
                StringDecoder.decodeRotated(seed * 3 % seed != 0 ? StringDecoder.decodeMixed(125, 49, "") : "", 3));
        // Handlers are made here, not inside the bridge calls, because those calls arrive off the
        // UI thread and a new Handler() there would bind to the wrong looper.
        this.blurHandler = new Handler();
        this.clickHandler = new Handler();

        // Track the keyboard height whenever the window layout changes
        this.component.activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Runs on every layout pass of the decor view, including the one caused by the
                // keyboard opening, so keyboardHeight follows the keyboard without polling.
                KeyboardWebView.updateKeyboardHeight(KeyboardWebView.this);
            }
        });
        this.applyWebViewFlag();

        // Removes any earlier entry before appending, so the controller's list holds this view at
        // most once and it always ends up last.
        AppController controller = AppController.getInstance();
        if (controller.items.indexOf(this) >= 0)
        {
            controller.items.remove(this);
        }
        controller.items.add(this);
    }

    /**
     * Gives the screen height minus the bottom of the visible frame minus the bottom bar inset.
     * For example, a 2400 px screen, a visible bottom of 1500 and pBottom of 100 give 800 px of
     * keyboard.
     */
    public final float computeKeyboardHeight()
    {
        Rect rect = new Rect();
        this.component.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return BarAwareActivity.getRealScreenHeight(this.component.activity) - rect.bottom - BarAwareActivity.pBottom;
    }

    /**
     * Static so the anonymous layout listener can update the field on the given view.
     */
    public static void updateKeyboardHeight(KeyboardWebView view)
    {
        view.keyboardHeight = view.computeKeyboardHeight();
    }

    @Override
    public boolean isOnLoadEffectExecuted()
    {
        return this.onLoadEffectExecuted;
    }

    @Override
    public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted)
    {
        this.onLoadEffectExecuted = onLoadEffectExecuted;
    }

    /**
     * Leaving the screen uses the same path as losing input focus, so any upward shift is undone.
     */
    @Override
    public void exit()
    {
        this.onInputBlur(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void resolveMargins()
    {
        // The +0.5 then int cast rounds positive values to the nearest pixel: 12.6 gives 13 and
        // 12.4 gives 12. A negative value such as -3.7 gives -3.2, which truncates to -3.
        this.measuredLeftMargin = this.fixedLeftMargin == -1.0F ? BarAwareActivity.percentToPx(this.leftMarginPercentage) : (int) (this.fixedLeftMargin + 0.5F);
        this.measuredRightMargin = this.fixedRightMargin == -1.0F ? BarAwareActivity.percentToPx(this.rightMarginPercentage) : (int) (this.fixedRightMargin + 0.5F);
        this.measuredTopMargin = this.fixedTopMargin == -1.0F ? BarAwareActivity.percentToPx(this.topMarginPercentage) : (int) (this.fixedTopMargin + 0.5F);
        this.measuredBottomMargin = this.fixedBottomMargin == -1.0F ? BarAwareActivity.percentToPx(this.bottomMarginPercentage) : (int) (this.fixedBottomMargin + 0.5F);
    }

    @Override
    public void setPositionValues(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex, PositionType positionType)
    {
        // Only stores the values. Nothing here resolves them to pixels or requests a new layout.
        this.aleftPercentage = aleftPercentage;
        this.aleftFixed = aleftFixed;
        this.atopPercentage = atopPercentage;
        this.atopFixed = atopFixed;
        this.zIndex = zIndex;
        this.positionType = positionType;
    }

    @Override
    public float getAleftFixed()
    {
        return this.aleftFixed;
    }

    @Override
    public float getAleftPercentage()
    {
        return this.aleftPercentage;
    }

    @Override
    public float getAtopFixed()
    {
        return this.atopFixed;
    }

    @Override
    public float getAtopPercentage()
    {
        return this.atopPercentage;
    }

    @Override
    public int getFixedHeight()
    {
        return this.fixedHeight;
    }

    @Override
    public void setFixedHeight(int fixedHeight)
    {
        this.fixedHeight = fixedHeight;
    }

    @Override
    public int getFixedWidth()
    {
        return this.fixedWidth;
    }

    @Override
    public void setFixedWidth(int fixedWidth)
    {
        this.fixedWidth = fixedWidth;
    }

    @Override
    public float getHeightPercentage()
    {
        return this.heightPercentage;
    }

    @Override
    public void setHeightPercentage(float heightPercentage)
    {
        this.heightPercentage = heightPercentage;
    }

    @Override
    public int getMeasuredBottomMargin()
    {
        return this.measuredBottomMargin;
    }

    @Override
    public int getMeasuredLeftMargin()
    {
        return this.measuredLeftMargin;
    }

    @Override
    public int getMeasuredRightMargin()
    {
        return this.measuredRightMargin;
    }

    @Override
    public int getMeasuredTopMargin()
    {
        return this.measuredTopMargin;
    }

    @Override
    public String getOnCallEffect()
    {
        return this.onCallEffect;
    }

    @Override
    public String getOnLoadEffect()
    {
        return this.onLoadEffect;
    }

    @Override
    public PositionType getPositionType()
    {
        return this.positionType;
    }

    @Override
    public float getWidthPercentage()
    {
        return this.widthPercentage;
    }

    @Override
    public void setWidthPercentage(float widthPercentage)
    {
        this.widthPercentage = widthPercentage;
    }

    @Override
    public int getxPosition()
    {
        return this.xPosition;
    }

    @Override
    public void setxPosition(int xPosition)
    {
        this.xPosition = xPosition;
    }

    @Override
    public int getyPosition()
    {
        return this.yPosition;
    }

    @Override
    public void setyPosition(int yPosition)
    {
        this.yPosition = yPosition;
    }

    @Override
    public int getzIndex()
    {
        return this.zIndex;
    }

    /**
     * The four styling setters are no-ops for this view.
     */
    @Override
    public void setComponentBackgroundColor(Integer color)
    {
    }

    @Override
    public void setComponentBackgroundDrawable(String drawable)
    {
    }

    @Override
    public void setComponentInnerAlignment(String alignment)
    {
    }

    @Override
    public void setComponentVerticalAlignment(String alignment)
    {
    }

    /**
     * Stores the effect strings. onLoadEffectExecuted is left as it was, so callers must reset it
     * themselves to replay a load effect.
     */
    @Override
    public void setEffects(String onLoadEffect, String onCallEffect)
    {
        this.onLoadEffect = onLoadEffect;
        this.onCallEffect = onCallEffect;
    }

    /**
     * Stored values take effect at the next resolveMargins, which onMeasure runs. Passing -1 for a
     * side sends that side back to its percentage.
     */
    @Override
    public void setMarginPixels(float left, float top, float right, float bottom)
    {
        int seed = StringDecoder.offsetKey();
        StringDecoder.decodeWithOffset(5, seed * 5 % seed != 0 ? StringDecoder.decodeSpan("", 52, 22) : "");
        int nextSeed = StringDecoder.offsetKey();
        StringDecoder.decodeWithOffset(5, nextSeed * 4 % nextSeed == 0 ? "" : StringDecoder.decodeRange("", 92, 107));

        this.fixedLeftMargin = left;
        this.fixedTopMargin = top;
        this.fixedRightMargin = right;
        this.fixedBottomMargin = bottom;
    }

    @Override
    public void setMarginPercentages(float left, float top, float right, float bottom)
    {
        this.leftMarginPercentage = left;
        this.topMarginPercentage = top;
        this.rightMarginPercentage = right;
        this.bottomMarginPercentage = bottom;
    }

    /**
     * pixelRatio is the page's device pixel ratio, and inputTop and inputBottom are the input's
     * edges in page units. Bridge calls run on a WebView background thread, so the UI work is
     * posted to clickHandler.
     */
    @JavascriptInterface
    public void onInputClick(final float pixelRatio, final float inputTop, final float inputBottom)
    {
        try
        {
            // Off the UI thread, wait up to two seconds for the keyboard height to be measured
            if (Thread.currentThread() != Looper.getMainLooper().getThread())
            {
                // Polls every 100 ms for at most 2000 ms until the layout listener has set a
                // nonzero height. This is skipped on the main thread, where sleeping would block
                // the listener that sets the value.
                long deadline = System.currentTimeMillis() + 2000L;
                while (System.currentTimeMillis() < deadline && this.keyboardHeight == 0.0F)
                {
                    try
                    {
                        Thread.sleep(100L);
                    } catch (Exception e)
                    {
                    }
                }
            }

            final KeyboardWebView view = this;
            this.clickHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    Rect rect = new Rect();
                    view.component.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    // A fresh reading of zero can mean the keyboard has not finished opening, so
                    // the height cached by the listener is used instead.
                    float curKeyboardHeight = KeyboardWebView.this.computeKeyboardHeight();
                    if (curKeyboardHeight == 0.0F)
                    {
                        curKeyboardHeight = KeyboardWebView.this.keyboardHeight;
                    }
                    Activity activity = view.component.activity;
                    // The system service is cast to InputMethodManager, and isAcceptingText tells
                    // whether an editor currently has the keyboard.
                    int seed = StringDecoder.decodeKey();
                    boolean acceptingText = ((InputMethodManager) activity.getSystemService(StringDecoder.decode(
                            seed * 5 % seed != 0 ? StringDecoder.decodeWithOffset(112, "") : "", 5, 22))).isAcceptingText();

                    // The first clause reduces to "focused and (keyboard not yet shown or still
                    // accepting text)". If it fails, and the view is shifted up on SDK above 19,
                    // the code after this block resets the state and the shift immediately, with
                    // no animation.
                    if (KeyboardWebView.this.isFocused() && (!KeyboardWebView.this.isFocused() || !KeyboardWebView.this.keyboardShown || acceptingText)
                            || !(view.getTranslationY() > 0.0F) || Build.VERSION.SDK_INT <= 19)
                    {
                        // Works only when the keyboard state changed, or while it still accepts
                        // text, so that a click on another input re-aims the shift. Repeated
                        // hidden-state clicks do nothing.
                        if (KeyboardWebView.this.keyboardShown != acceptingText || acceptingText)
                        {
                            KeyboardWebView.this.keyboardShown = acceptingText;
                            float translationY = view.getTranslationY();
                            if (Build.VERSION.SDK_INT > 19)
                            {
                                // The translation is cleared before getLocationInWindow, because
                                // that location includes the current translation and would
                                // otherwise count the old shift twice.
                                view.setTranslationY(0.0F);
                            }

                            int[] location = new int[2];
                            view.getLocationInWindow(location);
                            // Converts page units to device pixels. With display density 3 and
                            // pixelRatio 3 the scale is 1, so page coordinates pass through
                            // unchanged.
                            float scale = CollectionFilters.getDisplayDensity() / pixelRatio;
                            int inputHeight = (int) (inputBottom - inputTop);
                            // Worked case with scale 1, location 0, keyboard 800, inputTop 1260,
                            // inputBottom 1300, rect.bottom 1500, screen 2400 and bar height 0.
                            // inputPosition is 1300 + 800 = 2100, and offset is 750 + 2100 - 20 -
                            // 2400 = 430.
                            float inputPosition = scale * inputBottom + (location[1] + curKeyboardHeight);
                            float offset = rect.bottom * 0.5F + inputPosition - inputHeight * 0.5F
                                    - BarAwareActivity.getRealScreenHeight(view.component.activity) - BarAwareActivity.GLbarHeight;

                            if (KeyboardWebView.this.keyboardShown)
                            {
                                if (Build.VERSION.SDK_INT > 19)
                                {
                                    // Clamps the shift to between 0 and the keyboard height, so
                                    // the view moves up but never further than the keyboard. In
                                    // the worked case it is min(800, 430) = 430, animated from the
                                    // saved translation to -430.
                                    float shift = Math.max(Math.min(curKeyboardHeight, offset), 0.0F);
                                    int propertySeed = StringDecoder.decodeKey();
                                    ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                                            StringDecoder.decode(propertySeed * 5 % propertySeed == 0 ? ""
                                                    : StringDecoder.decodeRotated("", 97), 2, 38),
                                            new float[]{translationY, -shift});
                                    animator.start();
                                }
                            }
                            else if (Build.VERSION.SDK_INT > 19)
                            {
                                // The keyboard has gone, so the animation runs from the saved
                                // translation back to 0.
                                int propertySeed = StringDecoder.decodeKey();
                                ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                                        StringDecoder.decode(propertySeed * 5 % propertySeed == 0 ? ""
                                                : StringDecoder.decodeMixed(67, 81, ""), 2, 115),
                                        new float[]{translationY, 0.0F});
                                animator.start();
                            }
                            // Requests a layout after either animation so the parent lays out
                            // again with the new state.
                            view.requestLayout();
                        }
                        return;
                    }

                    // This is the fallback when the view has lost focus or the keyboard stopped
                    // accepting text while shifted: it snaps back to zero with no animation.
                    KeyboardWebView.this.keyboardShown = acceptingText;
                    view.setTranslationY(0.0F);
                }
            });
        } catch (Exception e)
        {
            int seed = StringDecoder.indexedKey();
            StringDecoder.decodeIndexed(4, 28, seed * 2 % seed != 0 ? StringDecoder.decodeRotated("", 16) : "");
            int nextSeed = StringDecoder.indexedKey();
            StringDecoder.decodeIndexed(5, 47, nextSeed * 3 % nextSeed != 0 ? StringDecoder.decodeMasked(11, "") : "");
            e.getMessage();
        }
    }

    /**
     * The three arguments are not read. Only the current keyboard and input state decide whether
     * to undo the shift, which lets exit() and onKeyPreIme pass zeros.
     */
    @JavascriptInterface
    public void onInputBlur(float left, float top, float bottom)
    {
        try
        {
            final KeyboardWebView view = this;
            // Posted to blurHandler, because a bridge call does not arrive on the UI thread and
            // view properties must be changed there.
            this.blurHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    Activity activity = view.component.activity;
                    int seed = StringDecoder.shiftKey();
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(StringDecoder.decodeShift(
                            seed * 2 % seed == 0 ? "" : StringDecoder.decodeShift("", 29), 4));
                    KeyboardWebView current = KeyboardWebView.this;
                    Rect rect = new Rect();
                    current.component.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    // Applies the same formula as computeKeyboardHeight. The view resets when that
                    // height is above zero, or when no editor is accepting text.
                    if (BarAwareActivity.getRealScreenHeight(current.component.activity) - rect.bottom - BarAwareActivity.pBottom > 0.0F
                            || !inputManager.isAcceptingText())
                    {
                        if (Build.VERSION.SDK_INT > 19)
                        {
                            view.setTranslationY(0.0F);
                        }

                        view.requestLayout();
                    }
                }
            });
        } catch (Exception e)
        {
            int seed = StringDecoder.decodeKey();
            StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decodeRotated("", 117), 6, 62);
            int nextSeed = StringDecoder.decodeKey();
            StringDecoder.decode(nextSeed * 4 % nextSeed == 0 ? "" : StringDecoder.decodeSpan("", 48, 48), 5, 111);
            e.getMessage();
        }
    }

    /**
     * evaluateJavascript must run on the UI thread, so the call is wrapped in runOnUiThread. It is
     * safe to call from any thread, including bridge callbacks.
     */
    public void evaluateScript(final String script)
    {
        this.component.activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The null callback means the script's result is discarded.
                KeyboardWebView.this.evaluateJavascript(script, null);
            }
        });
    }

    /**
     * Evaluates a fixed script produced by StringDecoder, through the same UI-thread path.
     */
    public void runPendingScript()
    {
        int seed = StringDecoder.decodeKey();
        this.evaluateScript(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decodeRotated("", 103), 5, 87));
    }

    /**
     * Uses reflection to call a static WebView method that takes a single boolean. It is called
     * from the constructor. Each reflection failure is caught, so a missing method leaves
     * construction to finish normally.
     */
    public void applyWebViewFlag()
    {
        try
        {
            int seed = StringDecoder.decodeKey();
            String name = seed * 3 % seed != 0 ? StringDecoder.decodeIndexed(95, 66, "") : "";
            // getDeclaredMethod with boolean.class matches only a method whose single parameter is
            // a primitive boolean.
            Method method = WebView.class.getDeclaredMethod(StringDecoder.decode(name, 6, 71), boolean.class);
            Object[] args = new Object[1];
            AppController controller = AppController.getInstance();
            int optionSeed = StringDecoder.decodeKey();
            // The boolean argument is whatever AppController.isValidOption returns for a
            // StringDecoder-produced option name, and it is autoboxed into args.
            args[0] = controller.isValidOption(StringDecoder.decode(optionSeed * 3 % optionSeed == 0 ? ""
                    : StringDecoder.decodeIndexed(103, 22, ""), 3, 105));
            // A null receiver works only because the target is static. An instance method here
            // would throw, and that error is caught below.
            method.invoke(null, args);
        } catch (IllegalAccessException e)
        {
            int seed = StringDecoder.decodeKey();
            StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decodeDual(55, 103, "") : "", 1, 87);
            int nextSeed = StringDecoder.decodeKey();
            StringDecoder.decode(nextSeed * 2 % nextSeed == 0 ? "" : StringDecoder.decodeRange("", 125, 103), 3, 1);
            e.getMessage();
        } catch (NoSuchMethodException e)
        {
            int seed = StringDecoder.decodeKey();
            StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decodeWithOffset(89, ""), 2, 120);
            int nextSeed = StringDecoder.decodeKey();
            StringDecoder.decode(nextSeed * 3 % nextSeed != 0 ? StringDecoder.decodeMasked(75, "") : "", 2, 46);
            e.getMessage();
        } catch (InvocationTargetException e)
        {
            int seed = StringDecoder.decodeKey();
            StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 41, 80), 2, 122);
            int nextSeed = StringDecoder.decodeKey();
            StringDecoder.decode(nextSeed * 4 % nextSeed != 0 ? StringDecoder.decodeSpan("", 63, 6) : "", 4, 65);
            e.getMessage();
        } catch (Exception e)
        {
            int seed = StringDecoder.decodeKey();
            StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decodeMixed(78, 8, "") : "", 2, 102);
            int nextSeed = StringDecoder.decodeKey();
            StringDecoder.decode(nextSeed * 5 % nextSeed != 0 ? StringDecoder.decodeShift("", 9) : "", 3, 124);
            e.getMessage();
        }
    }

    /**
     * Runs before the input method sees the key, so the shift is undone even when the keyboard
     * handles back by closing itself.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        // 4 is KeyEvent.KEYCODE_BACK. The event is not consumed and is still passed on to super.
        if (event.getKeyCode() == 4)
        {
            this.onInputBlur(0.0F, 0.0F, 0.0F);
        }

        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * A GONE view reports 0 by 0 without asking WebView to measure. Otherwise margins are resolved
     * here, so every measure pass picks up changed margin settings.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The early return skips resolveMargins, so measured margins keep their previous values
        // while the view is GONE.
        if (this.getVisibility() == View.GONE)
        {
            super.setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        String widthModeName = CollectionFilters.measureModeName(widthMode);
        String heightModeName = CollectionFilters.measureModeName(heightMode);
        // An unspecified zero height is replaced with a very large one
        if (heightMode == 0 && heightSize == 0)
        {
            // Mode 0 is MeasureSpec.UNSPECIFIED. A zero height under it would collapse the web
            // content, so a large fixed height is used in its place.
            heightSize = 16777215;
            int seed = StringDecoder.indexedKey();
            StringDecoder.decodeIndexed(1, 53, seed * 3 % seed != 0 ? StringDecoder.decode("", 122, 72) : "");
            StringBuilder builder = new StringBuilder().append(this.getTag());
            int tagSeed = StringDecoder.indexedKey();
            StringBuilder withWidthMode = builder.append(StringDecoder.decodeIndexed(2, 80,
                    tagSeed * 4 % tagSeed == 0 ? "" : StringDecoder.decodeDual(67, 120, "")))
                    .append(widthModeName);
            int widthSeed = StringDecoder.indexedKey();
            StringBuilder withWidthSize = withWidthMode.append(StringDecoder.decodeIndexed(5, 69,
                    widthSeed * 2 % widthSeed == 0 ? "" : StringDecoder.decodeMasked(75, "")))
                    .append(widthSize);
            int heightSeed = StringDecoder.indexedKey();
            StringBuilder withHeightMode = withWidthSize.append(StringDecoder.decodeIndexed(2, 14,
                    heightSeed * 3 % heightSeed != 0 ? StringDecoder.decodeMixed(123, 26, "") : ""))
                    .append(heightModeName);
            int sizeSeed = StringDecoder.indexedKey();
            withHeightMode.append(StringDecoder.decodeIndexed(3, 83,
                    sizeSeed * 3 % sizeSeed == 0 ? "" : StringDecoder.decodeRotated("", 6)))
                    .append(16777215).toString();
        }
        // Margins are resolved before the size is reported, so the parent reads margins that match
        // this measure pass.
        this.resolveMargins();
        // A fixed size of -1 falls back to the spec size, or to the large height set above. In
        // EXACTLY or AT_MOST mode this is the parent's given size, not WebView's own content
        // measurement.
        super.setMeasuredDimension(this.fixedWidth != -1 ? this.fixedWidth : widthSize,
                this.fixedHeight != -1 ? this.fixedHeight : heightSize);
    }
}
