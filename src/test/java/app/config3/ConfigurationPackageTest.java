/*
 * Installs the packaged configuration from raw resources into a temporary folder before every
 * test, then checks what lands on disk and what the record queries and transformers read back. The
 * @Before step keeps any install exception in installError instead of failing, so one test can
 * check the failure's kind while the others still read what was extracted before it. Each helper
 * opens fresh DataStores over the same folder, so rows written straight into the database through
 * SQLite are seen by the next queries() call. Readings that reach a map field go through
 * assertEndsAtMapField, which expects a LinkageError from the settings package.
 */
package app.config3;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import app.config.DataSource;
import app.config.DataStores;
import app.config.FileHolder;
import app.model.Credential;
import app.settings.ContainerMessage;
import app.settings.Document;
import app.settings.ModuleSettings;
import app.settings.Settings2;
import app.store.query.RecordQueries;
import app.update.PackageUpdater;

import net.dorlevan.smart.R;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterface;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLayout;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationResource;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTheme;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationView;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualArea;

import org.junit.Before;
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
import java.util.Arrays;
import java.util.List;

import static app.config3.ConfigurationPackageGeneratorTest.DATABASE;
import static app.config3.ConfigurationPackageGeneratorTest.LIBRARY;
import static app.config3.ConfigurationPackageGeneratorTest.LIBRARY_OWNER;
import static app.config3.ConfigurationPackageGeneratorTest.OWNER;
import static app.config3.ConfigurationPackageGeneratorTest.RESOURCE;
import static app.config3.ConfigurationPackageGeneratorTest.RESOURCE_FILE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Installs the shipped configuration package from res/raw with PackageUpdater.refreshFromStreams and reads
 * its records back. ConfigurationReader itself cannot be built (its root configuration record ends at a map
 * field, see {@link #readerEndsAtTheOptionsMapOfTheRootConfiguration}), so the other kinds are read with the
 * queries and transformers that its getters use, over the same DataStores.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationPackageTest {

    /**
     * TemporaryFolder gives each test a new empty root and deletes it afterwards, so installs
     * never share files between tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private File folder;
    /**
     * Stays null when the install finishes; only the install test reads it, and the other tests
     * run against whatever files were written before any failure.
     */
    private Throwable installError;

    @Before
    public void install() throws Exception {
        // The package goes into a subfolder so the root's own listing can show that the install
        // wrote nothing beside it.
        folder = new File(temp.getRoot(), "package");
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        try (InputStream archive = resources.openRawResource(R.raw.configuration_package);
             InputStream index = resources.openRawResource(R.raw.configuration_index)) {
            // refreshFromStreams takes the archive stream first and the index stream second; both
            // are closed by the try-with-resources even when the install throws.
            new PackageUpdater(folder, null).refreshFromStreams(archive, index);
        } catch (Exception e) {
            // Catching every Exception here keeps the failure from aborting setup, so each test
            // decides for itself whether the failure matters.
            installError = e;
        }
    }

    /** As ConfigurationReader(File) opens the package: DataStores over folder/configuration.db, names loaded. */
    private DataStores stores() {
        // Each call builds new stores over folder, and refresh runs before returning so callers
        // get stores with the config names already loaded.
        DataStores stores = new DataStores(new DataSource(), new FileHolder(folder));
        stores.getCacheBase().getConfig().refresh();
        return stores;
    }

    private RecordQueries queries() {
        return new RecordQueries(stores(), null);
    }

    private byte[] record(String name) {
        // Returns a record's raw bytes by name without parsing, so tests can run the message
        // parsers on them directly.
        return stores().getSqlSource().find(name);
    }

    /** Runs a reading that is expected to end at a map field, whose descriptor data is hidden. */
    private static void assertEndsAtMapField(Runnable reading) {
        try {
            reading.run();
            // fail throws an AssertionError, which is not a LinkageError, so a reading that
            // completes normally escapes the catch and fails the test.
            fail("read through a map field");
        } catch (LinkageError e) {
            // the map field's default entry reads app.settings.DescriptorTable, whose descriptor data reads "":
            // ExceptionInInitializerError (IndexOutOfBoundsException) the first time, NoClassDefFoundError after
            String where = e.getMessage() + " " + e.getStackTrace()[0];
            assertTrue(where, where.contains("app.settings."));
        }
    }

    @Test
    public void installExtractsTheArchiveThenEndsAtTheHiddenCharsetOfTheIndex() throws Exception {
        // applyDelta extracts the archive; installIndex then ends at Charset.forName of a hidden name, before the
        // database copy and the index and checkout files (hidden names too)
        assertTrue(String.valueOf(installError), installError instanceof IllegalCharsetNameException);
        // The database file exists, so applyDelta finished extracting before installIndex threw.
        assertTrue(new File(folder, DATABASE).isFile());
        // The extracted resource matches RESOURCE byte for byte.
        assertArrayEquals(RESOURCE, Files.readAllBytes(new File(folder, RESOURCE_FILE).toPath()));
        // Exactly two entries, the database and the resource file, so no index or checkout file
        // was written.
        assertEquals(2, folder.list().length);
        // The temporary root holds only the package folder, so the install left no stray files
        // beside it.
        assertEquals(1, temp.getRoot().list().length);
    }

    @Test
    public void readerEndsAtTheOptionsMapOfTheRootConfiguration() throws Exception {
        // Both the reader constructor and a key lookup of the library read the root configuration
        // record, so both stop at its map field.
        assertEndsAtMapField(() -> new ConfigurationReader(folder));
        assertEndsAtMapField(() -> queries().findByKey(LIBRARY));
        // The records themselves parse: package name, alias and library as written.
        ModuleSettings root = ModuleSettings.parser.d(record("configuration/"));
        assertEquals(OWNER, root.getPackageName());
        assertEquals("Demo", root.getModuleName());
        // The root's rule names the library as its first primary entry, with a count of 1.
        assertEquals(LIBRARY, root.getRule().getPrimaryEntries().get(0).getName());
        assertEquals(1, root.getRule().getPrimaryEntries().get(0).count);
        // Appending the library key to the "configuration/" prefix finds the library's own record,
        // which carries the library's package name.
        ModuleSettings library = ModuleSettings.parser.d(record("configuration/" + LIBRARY));
        assertEquals(LIBRARY_OWNER, library.getPackageName());
    }

    @Test
    public void viewAndLayout() {
        RecordQueries queries = queries();
        // findBook returns the stored view record and the Transformer wraps it; title, subtitle
        // and summary come back as written.
        ConfigurationView view = ConfigurationView.Transformer.apply(queries.findBook(OWNER, "HOME"));
        assertEquals("HOME", view.view.title);
        assertEquals("MAIN", view.view.subtitle);
        assertEquals("DEFAULT", view.view.summary);
        assertEquals(Arrays.asList("ACCOUNT"), view.view.items);
        // An unknown view name gives null rather than an exception.
        assertNull(queries.findBook(OWNER, "NONE"));
        // the library's view belongs to the library's package name
        assertEquals("ABOUT", queries.findBook(LIBRARY_OWNER, "ABOUT").title);
        // ABOUT is found under LIBRARY_OWNER but not under OWNER, so views are looked up by
        // package name as well as by name.
        assertNull(queries.findBook(OWNER, "ABOUT"));

        // The view's subtitle names its layout; findByName returns a list and the first match is
        // used.
        ConfigurationLayout layout = new LayoutSection(queries, OWNER).findByName(view.view.subtitle).get(0);
        assertEquals("MAIN", layout.layout.title);
        // Orientation 1 yields header then body, in stored order, with weights 20 and 80 that add
        // up to 100.
        List<ConfigurationVisualArea> areas = layout.getElementsByOrientation(1);
        assertEquals(2, areas.size());
        assertEquals("header", areas.get(0).visualArea.title);
        assertEquals(20f, areas.get(0).visualArea.weight, 0f);
        assertTrue(areas.get(0).visualArea.visible);
        assertEquals("vertical", areas.get(0).visualArea.label);
        assertEquals("center", areas.get(0).visualArea.value);
        assertEquals("body", areas.get(1).visualArea.title);
        assertEquals(80f, areas.get(1).visualArea.weight, 0f);
        assertEquals(2, layout.getElementsByOrientation(2).size());
        // An unknown layout name gives an empty list, not null.
        assertTrue(new LayoutSection(queries, OWNER).find("NONE").isEmpty());
    }

    @Test
    public void themeParametersResourceAndInterface() {
        RecordQueries queries = queries();
        ConfigurationTheme theme = ConfigurationTheme.Transformer.apply(queries.findStatus(OWNER, "DEFAULT"));
        assertEquals("DEFAULT", theme.theme.title);
        assertEquals("VTButtonComponent", theme.theme.items.get(0).name);
        assertEquals("primary", theme.theme.items.get(0).description);
        assertEquals("color", theme.theme.items.get(0).links.get(0).key);
        assertEquals("#0055AA", theme.theme.items.get(0).links.get(0).value);

        // ParameterHolder is what ConfigurationReader.getParameters reads (its owner option key is hidden, so it
        // lists the parameters of every owner)
        List<Credential> parameters = new ParameterHolder(OWNER, queries).getParameters();
        assertEquals(2, parameters.size());
        ConfigurationParameter appName = ConfigurationParameter.Transformer.apply(parameters.get(0));
        assertEquals("APPNAME", appName.getParameter());
        assertEquals("Demo", appName.parameter.secret);
        // findParameters returns the same list the holder reads, so its second entry carries the
        // value "30".
        assertEquals("30", queries.findParameters(OWNER).get(1).secret);

        ConfigurationResource resource = ConfigurationResource.Transformer.apply(queries.findTask(OWNER, "TERMS"));
        assertEquals("TERMS", resource.resource.scheme);
        assertEquals("text", resource.resource.host);
        assertEquals(RESOURCE_FILE, resource.resource.path);
        // The resource path is relative to the package folder and points at the file the install
        // extracted.
        assertTrue(new File(folder, resource.resource.path).isFile());
        assertEquals(1, queries.getResources(OWNER).size());

        ConfigurationInterface login = ConfigurationInterface.Transformer.apply(queries.findLink(OWNER, "LOGIN"));
        assertEquals("LOGIN", login.model.title);
        assertEquals("web", login.model.summary);
        assertEquals("https://example.invalid/login", login.model.url);
        assertEquals("USER", login.getInputs().get(0).bind.code);
        assertEquals("user name", login.getInputs().get(0).bind.message);
        // LOG is a prefix of LOGIN yet gives null, so link names must match whole.
        assertNull(queries.findLink(OWNER, "LOG"));
    }

    @Test
    public void componentsLanguageTranslationAndProcessEndAtMapFields() throws Exception {
        RecordQueries queries = queries();
        // Each of these queries parses a record that holds a map field, so each must end in the
        // same LinkageError.
        assertEndsAtMapField(() -> queries.findUser(OWNER, "HOME", "body", null));
        assertEndsAtMapField(() -> queries.c(OWNER, "EN"));
        assertEndsAtMapField(() -> queries.d(OWNER));
        assertEndsAtMapField(() -> queries.p(OWNER, "EN"));
        assertEndsAtMapField(() -> queries.findProcess(OWNER, "START"));
        // up to the map fields the records parse as written
        Document components = Document.parseFrom(record("component/demo/HOME%2Fbody%2F"));
        assertEquals("VTTextComponent", components.getItems().get(0).getKey());
        assertEquals("Welcome", components.getItems().get(0).getValue());
        assertEquals("VTButtonComponent", components.getItems().get(1).getKey());
        assertEquals("Continue", components.getItems().get(1).getValue());
        Settings2 language = Settings2.PARSER.d(record("language/demo/EN"));
        assertEquals("EN", language.getName());
        assertEquals("English", language.getValue());
        // parseFrom returns a general message type, hence the cast to ContainerMessage.
        ContainerMessage process = (ContainerMessage) ContainerMessage.PARSER.parseFrom(record("process/demo/START"));
        assertEquals("START", process.getDescription());
        assertEquals(2, process.getItems().size());
        assertEquals("VTMathFunction", process.getItems().get(0).getElement().getTitle());
        assertEquals("VTBranchFunction", process.getItems().get(1).getElement().getTitle());
    }

    @Test
    public void truncatedRecordFailsToParse() {
        // The intact HOME bytes are the source for a broken copy.
        byte[] home = record("view/demo/HOME");
        // The database is opened read-write directly so the test can add a row the package never
        // held.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(new File(folder, DATABASE).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The last 3 bytes are dropped and the row is stored under the same view/demo/ prefix as
        // HOME, so findBook with OWNER and BROKEN reaches it.
        database.execSQL("INSERT INTO records(name, data) VALUES (?, ?)",
                new Object[]{"view/demo/BROKEN", Arrays.copyOf(home, home.length - 3)});
        // Closed before queries() opens its own stores over the same file.
        database.close();
        RecordQueries queries = queries();
        try {
            queries.findBook(OWNER, "BROKEN");
            fail("a truncated record was read");
        } catch (Exception e) {
            assertTrue(String.valueOf(e), e instanceof a.e.e.s);
        }
        // After the failure the intact HOME record still reads through the same queries object, so
        // one broken record does not disturb other lookups.
        assertEquals("HOME", queries.findBook(OWNER, "HOME").title);
    }
}
