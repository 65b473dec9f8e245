/*
 * Runs PackageUpdater.refreshFromStreams on the bundled archive and index from raw resources, and
 * on bytes that are no archive. A broken archive must fail with CodedException code 523 and leave
 * the folder empty. A valid archive is extracted, since configuration.db appears, before the
 * install throws at the index. The second test deletes the database after one install, checks that
 * isInstalled is then false, and installs again.
 */
package app.update;

import android.content.res.Resources;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.IllegalCharsetNameException;

import app.core2.CodedException;
import net.dorlevan.smart.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PackageUpdaterTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void brokenArchiveEndsWithErrorCode523AndInstallsNothing() throws Exception {
        File folder = temp.newFolder("package");
        try (InputStream index = resources.openRawResource(R.raw.configuration_index)) {
            // The folder already exists and is empty, so any file left in it after the failure
            // would come from this refresh.
            CodedException error = assertThrows(CodedException.class, () -> new PackageUpdater(folder, null)
                    .refreshFromStreams(new ByteArrayInputStream("not an archive".getBytes()), index));
            assertEquals(523, error.code);
        }
        assertEquals(0, folder.list().length);
    }

    @Test
    public void everyRefreshReinstallsBecauseTheStoredIndexHashHasAHiddenFileName() throws Exception {
        // The folder does not exist yet; the first install creates it.
        File folder = new File(temp.getRoot(), "package");
        PackageUpdater updater = new PackageUpdater(folder, null);
        install(updater);
        File database = new File(folder, "configuration.db");
        // The delete must succeed, which confirms the first install wrote the database.
        assertTrue(database.delete());

        // the same index again: its stored hash would be read from the folder's name plus a hidden
        // suffix, which reads "", so nothing counts as installed and the archive is extracted again
        assertFalse(updater.isInstalled());
        install(updater);
        assertTrue(database.isFile());
    }

    private void install(PackageUpdater updater) throws Exception {
        // Opens fresh streams on each call, because a stream that was read once cannot be read
        // again for the second install.
        try (InputStream archive = resources.openRawResource(R.raw.configuration_package);
             InputStream index = resources.openRawResource(R.raw.configuration_index)) {
            // after the archive, the install ends at the index's charset, whose name is hidden
            assertThrows(IllegalCharsetNameException.class, () -> updater.refreshFromStreams(archive, index));
        }
    }
}
