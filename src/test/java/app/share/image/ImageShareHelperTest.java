/*
 * Checks the result codes the image-share helper sends to a recording target, over a main activity
 * set up with a page renderer and a media store that keeps nothing. Each test calls showPage
 * before shareBitmap, so the controller, renderer, root container and provider are all in place
 * first. The two calls differ only in their sixth argument. With null, only code 1 is reported.
 * With "photo", the gallery save gets no item, one broadcast still goes out, no code is sent, and
 * the share step throws.
 */
package app.share.image;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import app.bridge4.PageRenderer;
import app.core.api.dispatch.DispatchTarget;
import app.core2.AppController;
import app.core2.bridge4.PermissionRequest2;
import app.dispatch.DispatchHandler;
import app.ui.component.ItemContainer;

import net.dorlevan.smart.VTMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageShareHelperTest {

    /**
     * Implements both dispatch interfaces so one object can be passed as the result target. Each
     * send appends, keeping order and duplicates, so a test can assert the exact sequence of
     * codes.
     */
    static class Codes implements DispatchTarget, DispatchHandler {
        final List<Integer> codes = new ArrayList<>();

        public void send(int code) {
            codes.add(code);
        }
    }

    /** A media store that stores nothing: a query finds no item, each insert gives none. */
    public static class FullMediaStore extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * The cursor has no columns and no rows, so any lookup through this provider finds
         * nothing.
         */
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return new MatrixCursor(new String[0]); }
        public String getType(Uri uri) { return null; }
        /**
         * Returning null means no content URI is created for any insert.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The main activity showing a small page, over the media store that stores nothing. */
    private static VTMainActivity showPage() {
        // Built with get() and no create(), so no lifecycle callbacks run on this activity.
        VTMainActivity activity = Robolectric.buildActivity(VTMainActivity.class).get();
        AppController.getInstance().attachActivity(activity);
        activity.viewController = new PageRenderer(activity);
        new PermissionRequest2(activity).initGlobals(activity);
        LinearLayout page = new LinearLayout(activity);
        // Gives the page a 4 by 4 pixel size instead of the zero size of an unlaid view.
        page.layout(0, 0, 4, 4);
        activity.viewController.rootArea = new ItemContainer();
        activity.viewController.rootArea.container = page;
        // Registers the empty provider under the media store authority, so resolver calls to
        // MediaStore URIs reach it.
        Robolectric.setupContentProvider(FullMediaStore.class, MediaStore.AUTHORITY);
        return activity;
    }

    @Test
    public void aFailedSaveReportsCode1Only() {
        showPage();

        Codes result = new Codes();
        // With a null sixth argument the call returns normally, and the target must hold exactly
        // [1].
        ImageShareHelper.instance.shareBitmap(null, null, 3, null, null, null, result);
        assertEquals(Collections.singletonList(1), result.codes);
    }

    @Test
    public void aGallerySaveThatGetsNoItemGoesOnToTheShare() {
        VTMainActivity activity = showPage();

        Codes result = new Codes();
        try {
            // Passing "photo" as the sixth argument takes the gallery path. The insert yields no
            // URI, yet the call goes on to the share, and the share throws.
            ImageShareHelper.instance.shareBitmap(null, null, 3, null, null, "photo", result);
            fail();
        } catch (IllegalArgumentException stop) {
            // the share's FileProvider authority is a hidden name (README: ImageShareHelper.java:161)
        }
        // Exactly one broadcast was sent before the throw, and no code reached the target.
        assertEquals(1, shadowOf(activity.getApplication()).getBroadcastIntents().size());
        assertEquals(Collections.emptyList(), result.codes);
    }
}
