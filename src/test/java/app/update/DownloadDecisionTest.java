/*
 * Tests the download decision parsed from a JSON manifest and the updater that acts on it. decide
 * always describes target release 5, version 1 at full size 600, with the given hash and deltas,
 * and parses it against an installed release and version. decidedUpdater stores the parsed hash
 * state and delta list in the SettingsStore singleton. It then copies the bundled archive and
 * index to temp files and points a PackageUpdater at their file URIs. forgetTheDecision clears the
 * stored plan after each test. The download tests check that the SHA-256 match decides whether
 * extraction happens.
 */
package app.update;

import android.content.res.Resources;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.file.Files;
import java.security.MessageDigest;

import app.commands.AppContext;
import app.core2.CodedException;
import app.settings2.SettingsStore;
import f.b.s0.download.DownloadPlan;
import net.dorlevan.smart.R;
import net.dorlevan.vtuserapplication.comm.OptimalPackageDownloadDecisionAction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadDecisionTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @After
    public void forgetTheDecision() {
        SettingsStore.getInstance().gateway = null;
    }

    /**
     * release and version are the installed state; the target and full size come from the fixed
     * JSON.
     */
    private static OptimalPackageDownloadDecisionAction decide(int release, int version, String hash, String deltas) {
        String json = "{\"release\":5,\"version\":1,\"size\":600,\"hash\":\"" + hash + "\",\"resourcesListHash\":\"R1\","
                + "\"deltas\":[" + deltas + "]}";
        return new OptimalPackageDownloadDecisionAction(json.getBytes(), release, version);
    }

    @Test
    public void deltasAreChosenUnlessTheyCostMoreOrCannotPatchThePackage() {
        // Three deltas: 4.1 at 100, 4.2 at 200 and 5.1 at 300.
        String deltas = "{\"release\":4,\"version\":1,\"hash\":\"A1\",\"size\":100},"
                + "{\"release\":4,\"version\":2,\"hash\":\"A2\",\"size\":200},"
                + "{\"release\":5,\"version\":1,\"hash\":\"B1\",\"size\":300}";
        // From 3.0 the chosen chain is 4.2 then 5.1, which costs 200 + 300 = 500, below the full
        // 600. 4.1 is not in the chain.
        OptimalPackageDownloadDecisionAction delta = decide(3, 0, "HASH", deltas);
        assertEquals(2, delta.deltaUpdates.size());
        assertEquals(2, delta.deltaUpdates.get(0).version);
        assertEquals(5, delta.deltaUpdates.get(1).release);
        // All three delta hashes are kept, and they come back lower-cased, as the package hash
        // does ("HASH" becomes "hash").
        assertArrayEquals(new Object[]{"a1", "a2", "b1"}, delta.hashState.deltaHashes.toArray());
        assertEquals("hash", delta.hashState.packageHash);
        assertFalse(delta.requiresFullDownload());

        // Here the chain 4.1 then 5.1 costs 400 + 300 = 700, more than the full 600, so a full
        // download is required.
        String costly = "{\"release\":4,\"version\":1,\"hash\":\"A1\",\"size\":400},{\"release\":5,\"version\":1,\"hash\":\"B1\",\"size\":300}";
        assertTrue(decide(3, 0, "HASH", costly).requiresFullDownload());
        // With installed versions 1.0, 6.0 and 5.0 the same deltas also lead to a full download.
        assertTrue(decide(1, 0, "HASH", deltas).requiresFullDownload());
        assertTrue(decide(6, 0, "HASH", deltas).requiresFullDownload());
        assertTrue(decide(5, 0, "HASH", deltas).requiresFullDownload());
    }

    /** The decision as the downloader keeps it (PackageDownloader cannot load: its charset name is hidden). */
    private PackageUpdater decidedUpdater(String hash, File folder) throws Exception {
        // Installed 1.0 with an empty delta list. The decision's full-download result is copied
        // into the context the updater reads.
        OptimalPackageDownloadDecisionAction action = decide(1, 0, hash, "");
        SettingsStore.getInstance().gateway = new DownloadPlan(action.hashState, action.deltaUpdates);
        SettingsStore.getInstance().context = new AppContext(null);
        SettingsStore.getInstance().context.fullDownload = action.requiresFullDownload();

        Resources resources = RuntimeEnvironment.getApplication().getResources();
        File archive = temp.newFile("checkout.tgz");
        File index = temp.newFile("index.gzip");
        try (InputStream in = resources.openRawResource(R.raw.configuration_package)) {
            Files.copy(in, archive.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        try (InputStream in = resources.openRawResource(R.raw.configuration_index)) {
            Files.copy(in, index.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        PackageUpdater updater = new PackageUpdater(folder, null);
        updater.checkoutUrl = archive.toURI().toString();
        updater.indexUrl = index.toURI().toString();
        return updater;
    }

    private String archiveHash() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.configuration_package)) {
            // Hex-encodes the SHA-256 digest of the bundled archive in uppercase, two digits per
            // byte: 32 bytes give 64 characters.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(in.readAllBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        }
    }

    @Test
    public void theDownloadTakesThePackageWhoseHashTheDecisionNames() throws Exception {
        // The folder is not created here, so configuration.db inside it afterwards shows that the
        // updater extracted the package.
        File folder = new File(temp.getRoot(), "package");
        PackageUpdater updater = decidedUpdater(archiveHash(), folder);

        // the package is extracted; the install then ends at the index's charset, whose name is hidden
        assertThrows(IllegalCharsetNameException.class, () -> updater.downloadPackages(1, 0, false));
        assertTrue(new File(folder, "configuration.db").isFile());
    }

    @Test
    public void aPackageWhoseHashDoesNotMatchIsRefused() throws Exception {
        File folder = temp.newFolder("package");
        // "00ff" has 4 hex digits and cannot equal a 64-digit SHA-256 digest, so the check fails.
        PackageUpdater updater = decidedUpdater("00ff", folder);

        CodedException error = assertThrows(CodedException.class, () -> updater.downloadPackages(1, 0, false));
        assertEquals(613, error.code);
        // The refused package leaves the folder empty.
        assertEquals(0, folder.list().length);
    }
}
