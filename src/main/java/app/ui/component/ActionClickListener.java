/*
 * Click listener that works in one of two modes, chosen by whether pageContext is set. In
 * target-page mode, set up by the three-argument constructor, it forwards to targetUrl and can
 * then navigate to an item through SettingsStore. In the other mode, set up by the remaining
 * constructors, onClick runs these steps in order: evaluate an optional condition, select an
 * option when requestId is usable, write an expanded argument into a field, then forward to
 * pageKey. All state lives in public fields that the constructors set, apart from callback, which
 * the creating button assigns afterwards.
 */
package app.ui.component;

import android.content.Context;
import android.view.View;

import app.core2.AppController;
import app.core3.InterfaceView;
import app.geometry.IndexPair;
import app.resolve.PlaceholderExpander;
import app.settings2.SettingsStore;
import app.maps.model.CollectionFilters;
import util.text.codec.StringDecoder;

/**
 * Click listener that checks an optional condition, stores an optional value and forwards to a page.
 */
public class ActionClickListener implements View.OnClickListener {

    /**
     * The page that the condition, option, field and forward steps act on; only read when
     * pageContext is null.
     */
    public InterfaceView screen;
    public String pageKey;
    public String itemId;
    public String argument;
    public String condition;
    /**
     * requestId and resultCode are passed together to selectOption; a null or -1 requestId skips
     * that call.
     */
    public Integer requestId;
    public Integer resultCode;
    /**
     * When set, this must be a ButtonComponent.OwnerCallback, because onClick casts it to reach
     * the owning button's scope and context.
     */
    public ButtonComponent.ActionCallback callback;
    /**
     * Non-null only through the three-argument constructor; a non-null value sends every click to
     * onTargetClick.
     */
    public InterfaceView pageContext;
    public String targetUrl;
    public IndexPair navigationTarget;

    /**
     * Builds the target-page listener; screen, pageKey, condition and the other fields stay null.
     */
    public ActionClickListener(InterfaceView pageContext, String targetUrl, IndexPair navigationTarget) {
        this.pageContext = pageContext;
        int firstSeed = b.r.a_2.a_3.a();
        b.r.a_2.a_3.b(firstSeed * 4 % firstSeed != 0 ? b.r.a_2.a_3.k("", 39, 55) : "", 3);
        int secondSeed = b.r.a_2.a_3.a();
        b.r.a_2.a_3.b(secondSeed * 5 % secondSeed != 0 ? b.r.a_2.a_3.s(37, "") : "", 3);
        this.targetUrl = targetUrl;
        this.navigationTarget = navigationTarget;
    }

    /** Listener built with a target page: forwards to it, then moves to the item of the list it came from. */
    public final void onTargetClick(View view) {
        int firstSeed = b.r.a_2.a_3.l();
        b.r.a_2.a_3.m(115, 5, firstSeed * 4 % firstSeed == 0 ? "" : b.r.a_2.a_3.u(100, ""));
        int secondSeed = b.r.a_2.a_3.l();
        b.r.a_2.a_3.m(31, 5, secondSeed * 5 % secondSeed != 0 ? b.r.a_2.a_3.u(25, "") : "");
        AppController.getInstance().forward(this.pageContext,this.targetUrl);
        // The forward has already happened; moving to the list item is optional and is skipped
        // when no navigationTarget was given.
        if (this.navigationTarget == null)
            return;
        SettingsStore.getInstance().navigate(this.pageContext, this.navigationTarget.first, this.navigationTarget.second);
    }

    @Override
    public void onClick(View v) {
        // Target-page listeners return here, so none of the steps below run for them.
        if (this.pageContext != null) {
            onTargetClick(v);
            return;
        }
        int seed = StringDecoder.segmentSeed();
        StringDecoder.decodeSegment(seed * 3 % seed != 0 ? StringDecoder.decodeRotated("", 22, 47) : "", 72, 4);
        int seed2 = StringDecoder.segmentSeed();
        StringDecoder.decodeSegment(seed2 * 2 % seed2 == 0 ? "" : StringDecoder.decodeWithKey("", 105), 3, 6);
        boolean proceed = true;
        // With no condition, proceed stays true; a condition is evaluated against the application
        // context, not the view's own.
        if (this.condition != null) {
            Context context = v.getContext().getApplicationContext();
            proceed = CollectionFilters.evaluateCondition(context, this.screen, this.condition);
        }
        // Option selection runs before the condition result is checked, so a click that fails its
        // condition still selects the option.
        if (this.requestId != null && this.requestId != -1) {
            SettingsStore.getInstance().selectOption(this.screen, this.requestId, this.resultCode);
        }
        if (proceed) {
            String itemKey;
            // Both itemId and argument must be non-null; the argument is expanded against screen
            // and stored under itemId parsed as an integer.
            if (this.itemId != null && (itemKey = this.argument) != null) {
                String argumentResolved = PlaceholderExpander.expandSimple(this.screen, itemKey, null);
                // A non-numeric itemId makes Integer.valueOf throw; the catch absorbs it and the
                // forward below still runs.
                try {
                    SettingsStore.getInstance().setFieldValue(this.screen, Integer.valueOf(this.itemId), argumentResolved);
                } catch (Exception e) {
                    int seed3 = StringDecoder.segmentSeed();
                    StringDecoder.decodeSegment(seed3 * 2 % seed3 != 0 ? StringDecoder.decodeShifted(47, 96, "") : "", 59, 4);
                    int seed4 = StringDecoder.segmentSeed();
                    StringDecoder.decodeSegment(seed4 * 4 % seed4 != 0 ? StringDecoder.decodeFromOffset(79, "") : "", 12, 5);
                }
            }
            String next = this.pageKey;
            // Only with a callback is pageKey expanded, using the owner button's scope and
            // context; otherwise it is forwarded unchanged.
            if (this.callback != null) {
                ButtonComponent owner = ((ButtonComponent.OwnerCallback) this.callback).owner;
                next = PlaceholderExpander.expandFull(owner.scope, next, owner.context);
            }
            AppController.getInstance().forward(this.screen, next);
        }
    }

    /**
     * Sets requestId and resultCode directly, so passing -1 here also turns off option selection;
     * n is not stored.
     */
    public ActionClickListener(InterfaceView screen, int n, String pageKey, int requestId, int resultCode, String itemId, String argument) {
        this.screen = screen;
        this.pageKey = pageKey;
        this.requestId = requestId;
        this.resultCode = resultCode;
        this.itemId = itemId;
        this.argument = argument;
    }

    /**
     * itemId and argument are forced to null, so no field is ever written. A null or invalid pair
     * maps to -1/-1; for example IndexPair(2, 5) gives requestId 2 and resultCode 5, while
     * IndexPair(-1, 3) gives -1 and -1.
     */
    public ActionClickListener(InterfaceView screen, int n, String pageKey, String condition, IndexPair indexPair, String itemId, String argument) {
        this.screen = screen;
        this.pageKey = pageKey;
        this.condition = condition;
        this.itemId = null;
        this.argument = null;
        if (indexPair != null && indexPair.isValid()) {
            this.requestId = indexPair.first;
            this.resultCode = indexPair.second;
        } else {
            this.resultCode = -1;
            this.requestId = -1;
        }
    }

    /**
     * requestId stays null, so a click only writes the field and forwards.
     */
    public ActionClickListener(InterfaceView screen, int n, String pageKey, String itemId, String argument) {
        this.screen = screen;
        this.pageKey = pageKey;
        this.itemId = itemId;
        this.argument = argument;
    }

    /**
     * Same as the previous constructor but also sets a condition; requestId still stays null.
     */
    public ActionClickListener(InterfaceView screen, int n, String pageKey, String condition, String itemId, String argument) {
        this.screen = screen;
        this.pageKey = pageKey;
        this.condition = condition;
        this.itemId = itemId;
        this.argument = argument;
    }
}
