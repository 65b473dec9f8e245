/*
 * Builds one image view from a component's attributes, choosing an ImageComponent or an
 * AnimatedImageComponent, and then applies size, background, image source, click action and scale
 * type to it. applyAttributes runs once from init and again from isEnabledFor whenever the
 * component is pressed or hovered. Because contentView is created only while null, every later run
 * reconfigures the same view. When the image is loaded asynchronously, the view is hidden until
 * CachedImageTask or BackgroundLoadTask sets the decoded bitmap as its background on the UI
 * thread. onDestroy stops the animated view's thread.
 */
package app.ui.component;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.layout.component.AnimatedImageComponent;
import app.layout.component.ImageComponent;
import app.layout.component.ResizableComponent;
import app.resolve.PlaceholderExpander;
import app.core3.InterfaceView;
import app.archive.AppBootstrap;

public class ConfigurableComponent2 extends BaseComponent {
    /**
     * Shared by applyAttributes, getView and both load tasks; it stays null until applyAttributes
     * first runs.
     */
    public View contentView;
    /**
     * When true, a component without a tap action keeps the reset state (no listener, not
     * clickable) and disableClick is not called.
     */
    public boolean fallbackDisabled = false;


    /**
     * The stored activity supplies the Resources used by both tasks to wrap loaded bitmaps.
     */
    public ConfigurableComponent2(ConfigurationActivity activity) {
        this.activity = activity;
    }

    /**
     * Attribute values are mostly passed through PlaceholderExpander.expandFull with this
     * component's scope and context before use. The steps run in order: view creation, resource
     * size, shared apply helpers, image source, visibility and margins, click handling, then scale
     * type.
     */
    public final void applyAttributes() {
        int pathSeed = b.r.a_2.a_3.j();
        String path = PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(b.r.a_2.a_3.k(pathSeed * 3 % pathSeed == 0 ? "" : b.r.a_2.a_3.u(96, ""), 1, 107)), this.context);
        boolean isAnimated = false;
        // A null path leaves isAnimated false, so a static ImageComponent is built.
        if (path != null) {
            int animatedSeed = b.r.a_2.a_3.j();
            isAnimated = path.equalsIgnoreCase(b.r.a_2.a_3.k(animatedSeed * 5 % animatedSeed == 0 ? "" : b.r.a_2.a_3.o("", 65), 3, 8));
        }
        // The view class is chosen only on the first run, so a later change of path does not swap
        // a static view for an animated one or back.
        if (contentView == null) {
            if (!isAnimated) {
                contentView = new ImageComponent(this);
            } else {
                contentView = new AnimatedImageComponent(this);
            }
        }
        int backgroundSeed = b.r.a_2.a_3.j();
        // parseColor yields null when no colour is set, which leaves the view's current background
        // colour untouched.
        Integer background = app.maps.model.CollectionFilters.parseColor(this.component.getAttribute(b.r.a_2.a_3.k(backgroundSeed * 2 % backgroundSeed != 0 ? b.r.a_2.a_3.m(24, 125, "") : "", 3, 35)));
        if (background != null) {
            contentView.setBackgroundColor(background);
        }
        int widthSeed = b.r.a_2.a_3.j();
        String width = PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(b.r.a_2.a_3.k(widthSeed * 4 % widthSeed != 0 ? b.r.a_2.a_3.u(101, "") : "", 5, 98)), this.context);
        // Empty or null width is skipped, and a toFloat result of Float.MIN_VALUE is ignored.
        // Otherwise the cast truncates, so 120.7 becomes a resource width of 120.
        if (width != null && !width.isEmpty()) {
            float fWidth = AppBootstrap.toFloat(width);
            if (fWidth != Float.MIN_VALUE) {
                ((ResizableComponent) contentView).setResourceWidth((int) fWidth);
            }
        }
        int heightSeed = b.r.a_2.a_3.j();
        String height = PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(b.r.a_2.a_3.k(heightSeed * 3 % heightSeed != 0 ? b.r.a_2.a_3.o("", 30) : "", 2, 4)), this.context);
        // Handled exactly like width above, setting the resource height instead.
        if (height != null && !height.isEmpty()) {
            float fHeight = AppBootstrap.toFloat(height);
            if (fHeight != Float.MIN_VALUE) {
                ((ResizableComponent) contentView).setResourceHeight((int) fHeight);
            }
        }

        // These helpers run after the resource size is set, so they see the updated width and
        // height.
        this.applyWidth();
        this.applyHeight();
        this.applyPadding();
        this.applyAnimations();
        this.applyContentDescription();
        this.applyBorder();

        ((ResizableComponent) contentView).setComponentBackgroundDrawable(null);
        int filenameSeed = b.r.a_2.a_3.j();
        // The raw attribute is read first and expanded only when present; a null value skips image
        // setup entirely.
        String filename = this.component.getAttribute(b.r.a_2.a_3.k(filenameSeed * 5 % filenameSeed != 0 ? b.r.a_2.a_3.o("", 19) : "", 3, 51));

        // With a filename, the view is either hidden while a task decodes the bitmap off the UI
        // thread, or given the name directly through setComponentBackgroundDrawable.
        if (filename != null) {
            filename = PlaceholderExpander.expandFull(this.scope, filename, this.context);
            int stateSeed = b.r.a_2.a_3.j();
            String state = PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(b.r.a_2.a_3.k(stateSeed * 3 % stateSeed == 0 ? "" : b.r.a_2.a_3.g("", 122, 8), 3, 123)), this.context);
            // In this branch both filename and hash go to CachedImageTask, in that order, matching
            // params[0] and params[1] in its doInBackground.
            if (state != null && state.equalsIgnoreCase("")) {
                contentView.setVisibility(View.INVISIBLE);
                int hashSeed = b.r.a_2.a_3.j();
                String hash = PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(b.r.a_2.a_3.k(hashSeed * 3 % hashSeed != 0 ? b.r.a_2.a_3.k("", 83, 73) : "", 4, 17)), this.context);
                new CachedImageTask(((ImageView) this.getView()))
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, filename, hash);
            } else {
                if (state != null && state.equalsIgnoreCase("")) {
                    contentView.setVisibility(View.INVISIBLE);
                    new BackgroundLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, filename);
                } else {
                    ((ResizableComponent) contentView).setComponentBackgroundDrawable(filename);
                }
            }
        }
        this.applyAttributeVisibility();
        this.applyMargins();
        if (this.getView() instanceof ImageComponent) {
            ((ImageComponent) this.getView()).onDestroy();
        } else if (this.getView() instanceof AnimatedImageComponent) {
            ((AnimatedImageComponent) this.getView()).onDestroy();
        }
        int tapSeed = b.r.a_2.a_3.j();
        String tap = this.component.getAttribute(b.r.a_2.a_3.k(tapSeed * 4 % tapSeed == 0 ? "" : b.r.a_2.a_3.o("", 56), 5, 50));
        String tapAction = PlaceholderExpander.expandFull(this.scope, tap, this.context);
        // The listener and clickable flag are cleared on every run, so re-running without a tap
        // action removes a listener set by an earlier run.
        contentView.setOnClickListener(null);
        contentView.setClickable(false);
        if (tapAction != null && !tapAction.equals("")) {
            if (contentView instanceof ResizableComponent) {
                ((ResizableComponent) contentView).setOnclickAvailable(true);
            }
            // The listener receives the expanded action string together with the current scope and
            // cacheEntry.
            contentView.setOnClickListener(new ActionClickListener(
                    this.scope, tapAction, this.cacheEntry
            ));
        } else if (!this.fallbackDisabled) {
            ((ResizableComponent) contentView).disableClick();
        }

        ResizableComponent configurableComponent = (ResizableComponent) contentView;
        int scaleSeed = b.r.a_2.a_3.j();
        String scale = PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(b.r.a_2.a_3.k(scaleSeed * 3 % scaleSeed != 0 ? b.r.a_2.a_3.g("", 1, 81) : "", 2, 60)), this.context);
        // The scale value is compared case-insensitively against three keys in turn. The first
        // match sets scaleTypeConfigured along with a scale type, and an unmatched value leaves
        // the scale type as it was. The second key gives FIT_CENTER for animated views but
        // CENTER_INSIDE for static ones.
        if (scale != null && !scale.isEmpty()) {
            int fitXySeed = b.r.a_2.a_3.j();
            if (b.r.a_2.a_3.k(fitXySeed * 5 % fitXySeed != 0 ? b.r.a_2.a_3.q("", 3, 61) : "", 4, 35).equalsIgnoreCase(scale)) {
                configurableComponent.setScaleTypeConfigured(true);
                configurableComponent.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                int fitCenterSeed = b.r.a_2.a_3.j();
                if (b.r.a_2.a_3.k(fitCenterSeed * 5 % fitCenterSeed == 0 ? "" : b.r.a_2.a_3.k("", 78, 48), 2, 82).equalsIgnoreCase(scale)) {
                    configurableComponent.setScaleTypeConfigured(true);
                    configurableComponent.setScaleType(isAnimated ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    int centerCropSeed = b.r.a_2.a_3.j();
                    if (b.r.a_2.a_3.k(centerCropSeed * 2 % centerCropSeed != 0 ? b.r.a_2.a_3.u(119, "") : "", 4, 85).equalsIgnoreCase(scale)) {
                        configurableComponent.setScaleTypeConfigured(true);
                        configurableComponent.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
            }
        }
    }

    @Override
    public boolean isEnabledFor(String state) {
        this.applyStateFlags(state);
        if (this.isPressedOrHovered()) {
            this.applyAttributes();
            // A focusable view requests layout because its size may have changed. Otherwise only a
            // pending size on an ImageComponent that has a non-empty drawable is applied before
            // the redraw.
            if (this.focusable) {
                this.getView().requestLayout();
            } else {
                if (this.getView() instanceof ImageComponent) {
                    if (((ImageComponent) this.getView()).getImageDrawable() != null && !((ImageComponent) this.getView()).getImageDrawable().isEmpty()) {
                        // The pending size is applied when either dimension is non-zero, for
                        // example width 0 and height 80.
                        if (((ImageComponent) this.getView()).pendingHeight != 0 || ((ImageComponent) this.getView()).pendingWidth != 0) {
                            ((ImageComponent) this.getView()).applyPendingSize(((ImageComponent) this.getView()).pendingWidth, ((ImageComponent) this.getView()).pendingHeight);
                        }
                    }
                }
            }
            this.getView().invalidate();
        } else if (this.isHidden()) {
            this.updateVisibility();
        } else {
            int clickSeed = b.r.a_2.a_3.h();
            if (state.equalsIgnoreCase(b.r.a_2.a_3.i(4, 105, clickSeed * 5 % clickSeed != 0 ? b.r.a_2.a_3.d(89, 59, "") : ""))) {
                this.getView().performClick();
            } else {
                int callSeed = b.r.a_2.a_3.h();
                if (b.r.a_2.a_3.i(3, 56, callSeed * 2 % callSeed != 0 ? b.r.a_2.a_3.u(48, "") : "").equalsIgnoreCase(state)) {
                    this.applyOnCall();
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean isCollapsed() {
        // Always reports collapsed, whatever the state.
        return true;
    }

    @Override
    public void init(InterfaceView archivingFragment) {
        super.init(archivingFragment);
        // This first call creates contentView, so getView can be used once init returns.
        this.applyAttributes();
    }

    @Override
    public void onDestroy() {
        // Only the animated view needs this cleanup; a static ImageComponent is left untouched.
        if (this.getView() instanceof AnimatedImageComponent) {
            // Stop the animation thread and post the view's cleanup
            a.d.a.a.e_2 animatedView = (AnimatedImageComponent) this.getView();
            animatedView.d = false;
            animatedView.e = true;
            animatedView.d = false;
            if (animatedView.f_3 != null) {
                animatedView.f_3.interrupt();
                animatedView.f_3 = null;
            }
            animatedView.c.post(animatedView.k);
        }
    }

    @Override
    public View getView() {
        // Always returns contentView. Calling this before applyAttributes has created the view
        // throws a NullPointerException at getParent.
        if (contentView.getParent() != null) {
            int parentSeed = b.r.a_2.a_3.r();
            b.r.a_2.a_3.s(5, parentSeed * 2 % parentSeed != 0 ? b.r.a_2.a_3.u(95, "") : "");
            contentView.getParent().toString();
        }
        return contentView;
    }


    /**
     * Loads a bitmap after refreshing its cache entry. It holds the view only weakly, so a
     * discarded view can be collected during the load, and each access checks get() for null.
     */
    public class CachedImageTask extends AsyncTask<String, Void, Bitmap> {
        public final WeakReference<ImageView> imageRef;
        public int viewWidth = 0;
        public int viewHeight = 0;

        public CachedImageTask(ImageView image) {
            this.imageRef = new WeakReference<>(image);
        }

        @Override
        public void onPreExecute() {
            if (this.imageRef != null && this.imageRef.get() != null) {
                this.viewWidth = this.imageRef.get().getWidth();
                this.viewHeight = this.imageRef.get().getHeight();
            }
        }

        @Override
        public Bitmap doInBackground(String[] params) {
            String resourceUrl = AppController.scrub(params[0]);
            String hash = params[1];
            AppController.getInstance().getHelper().updateCache(resourceUrl, hash, false);
            return AppController.getInstance().getHelper().loadBitmap(resourceUrl, viewWidth, viewHeight);
        }

        @Override
        public void onPostExecute(final Bitmap result) {
            // A null bitmap leaves the view invisible, as applyAttributes set it before starting
            // the task.
            if (result != null && this.imageRef != null && this.imageRef.get() != null) {
                this.imageRef.get().setVisibility(View.VISIBLE);
                this.imageRef.get().setBackgroundDrawable(new BitmapDrawable(activity.getResources(), result));
                if (((ImageComponent) this.imageRef.get()).getResourceHeight() == -1
                        && ((ImageComponent) this.imageRef.get()).getResourceWidth() == -1) { //width and height are not defined, so it needs to auto fit
                    ((ImageComponent) this.imageRef.get()).setResourceWidth(result.getWidth());
                    ((ImageComponent) this.imageRef.get()).setResourceHeight(result.getHeight());
                }
                // When the component is pressed or hovered and focusable, the size may have
                // changed, so layout is requested; otherwise a redraw is enough.
                if (ConfigurableComponent2.this.isPressedOrHovered()
                        && ConfigurableComponent2.this.focusable) {
                    this.imageRef.get().requestLayout();
                } else {
                    this.imageRef.get().invalidate();
                }
            }
        }
    }

    /**
     * Works like CachedImageTask but takes only the filename, does not touch the cache and writes
     * to contentView directly instead of through a weak reference.
     */
    public class BackgroundLoadTask extends AsyncTask<String, Void, Bitmap> {
        public String resourceUrl;
        public int viewWidth = 0;
        public int viewHeight = 0;

        @Override
        public void onPreExecute() {
            this.viewWidth = contentView.getWidth();
            this.viewHeight = contentView.getHeight();
        }

        @Override
        public Bitmap doInBackground(String[] params) {
            this.resourceUrl = AppController.scrub(params[0]);
            return AppController.getInstance().getHelper().loadBitmap(this.resourceUrl, viewWidth, viewHeight);
        }

        @Override
        public void onPostExecute(final Bitmap result) {
            // On a null result nothing changes, so the view stays hidden.
            if (result != null) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), result));
                if (ConfigurableComponent2.this.isPressedOrHovered()
                        && ConfigurableComponent2.this.focusable) {
                    contentView.requestLayout();
                } else {
                    contentView.invalidate();
                }
            }
        }
    }
}
