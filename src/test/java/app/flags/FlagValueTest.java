/*
 * Checks where flag values come from: a named SharedPreferences file, a content provider, or the
 * flag's default. FlagValue.appContext is a static that must be set before any flag reads, which
 * setUp does for each test. The provider test also relies on ActionClickListener.CACHE holding a
 * per-URI entry whose observer reloads values when told of a change.
 */
package app.flags;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.UserManager;

import app.collect.internal.PreferenceFlagStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class FlagValueTest {

    /** A flag provider holding one row, name "f.enabled" with a value that the test sets. */
    public static class FlagsProvider extends ContentProvider {
        /**
         * Static so a test can change the row between reads; every provider instance returns the
         * current value.
         */
        static String value = "true";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The same single row is returned for every query, whatever the URI, projection or
            // selection.
            MatrixCursor cursor = new MatrixCursor(new String[] {"name", "value"});
            cursor.addRow(new Object[] {"f.enabled", value});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        FlagValue.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void flagIsReadFromSharedPreferencesElseDefault() {
        // The first argument names the preferences file and "f." is put before flag names, so the
        // flag "name" reads the key "f.name" and gets "x".
        FlagOptions options = new FlagOptions("flags", null, "g.", "f.", false, false);
        RuntimeEnvironment.getApplication().getSharedPreferences("flags", 0).edit().putString("f.name", "x").apply();
        assertEquals("x", new StringFlag(options, "name", "default").get());
        // No key "f.absent" exists, so the boolean flag falls back to FALSE.
        assertEquals(Boolean.FALSE, FlagValue.forBoolean(options, "absent").get());
    }

    @Test
    public void preferenceStoreIsMadeOncePerFileAndNotWhileStorageIsLocked() {
        // commit writes synchronously, so the store sees the value at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("store", 0).edit().putString("f.name", "x").commit();
        PreferenceFlagStore store = PreferenceFlagStore.getInstance(RuntimeEnvironment.getApplication(), "store");
        assertEquals("x", store.getValue("f.name"));
        // Asking again for the same file name returns the same instance.
        assertSame(store, PreferenceFlagStore.getInstance(RuntimeEnvironment.getApplication(), "store"));
        // A different file name gives a separate store that lacks the key, hence null.
        assertNull(PreferenceFlagStore.getInstance(RuntimeEnvironment.getApplication(), "other store").getValue("f.name"));

        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(UserManager.class)).setUserUnlocked(false);
        // While the user is locked getInstance returns null rather than a store.
        assertNull(PreferenceFlagStore.getInstance(RuntimeEnvironment.getApplication(), "store"));
    }

    @Test
    public void flagIsReadFromProviderAndReloadedOnChange() {
        Uri uri = Uri.parse("content://test.flags/values");
        Robolectric.setupContentProvider(FlagsProvider.class, "test.flags");
        // No preferences file but a provider URI, so values come from FlagsProvider.
        FlagOptions options = new FlagOptions(null, uri, "g.", "f.", false, false);
        FlagsProvider.value = "true";
        assertEquals(Boolean.TRUE, new BooleanFlag(options, "enabled", false).get());

        FlagsProvider.value = "false";
        // Calling the cached observer's onChange stands in for the provider's change notification;
        // the new flag then gets FALSE even though its default is true, so the value is reloaded
        // from the provider.
        ActionClickListener.CACHE.get(uri).observer.onChange(false);
        assertEquals(Boolean.FALSE, new BooleanFlag(options, "enabled", true).get());
    }
}
