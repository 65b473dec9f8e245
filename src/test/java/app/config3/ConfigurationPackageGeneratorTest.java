package app.config3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.archive.AppBootstrap;

import com.google.gson.Gson;
import com.google.protobuf.CodedOutputStream;

import net.dorlevan.contract.FileHash;
import net.dorlevan.contract.IndexFileHash;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * Writes the configuration package that ships in src/main/res/raw: configuration_package.tgz (a tar.gz of
 * configuration.db and one resource file named by its SHA-256) and configuration_index.gzip (the gzipped
 * IndexFileHash as Gson writes it). configuration.db holds one table records(name, data): each row one
 * record, encoded with the field numbers that the record classes of app.settings read.
 * Run with -Dconfiguration.package.write=true to write the files; otherwise it checks that the shipped files
 * hold what it would write.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationPackageGeneratorTest {

    static final File RAW = new File("src/main/res/raw");
    static final String DATABASE = "configuration.db";
    /** Package name of the root configuration: the owner of its records. */
    static final String OWNER = "demo";
    static final String LIBRARY = "COMMONS";
    static final String LIBRARY_OWNER = "commons";
    static final byte[] RESOURCE = "Terms of use of the demo.\n".getBytes(StandardCharsets.UTF_8);
    static final String RESOURCE_FILE = sha256(RESOURCE);

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Record name -> record, as stored. */
    static Map<String, byte[]> records() {
        Map<String, byte[]> r = new LinkedHashMap<>();
        // ModuleSettings: 1 package name, 2 module name, 3 enabled, 4 version, 11 rule (LibraryProto: 1 primary
        // aliases, NameCount: 1 name, 2 count)
        r.put("configuration/", msg(1, OWNER, 2, "Demo", 3, true, 4, "1.0", 11, msg(1, msg(1, LIBRARY, 2, 1))));
        r.put("configuration/" + LIBRARY, msg(1, LIBRARY_OWNER, 2, "Commons", 3, true, 4, "1.0"));
        // TaskProto: 1 view name, 2 layout, 3 theme, 4 argument names
        r.put("view/demo/HOME", msg(1, "HOME", 2, "MAIN", 3, "DEFAULT", 4, "ACCOUNT"));
        r.put("view/commons/ABOUT", msg(1, "ABOUT", 2, "MAIN", 3, "DEFAULT"));
        // ItemGroupProto: 1 name, 4 primary areas, 5 secondary areas
        // (ChapterDto: 1 name, 2 weight, 3 flag, 4 direction, 5 alignment, 6 child areas)
        byte[] header = msg(1, "header", 2, 20f, 3, true, 4, "vertical", 5, "center");
        byte[] body = msg(1, "body", 2, 80f, 3, true, 4, "vertical");
        r.put("layout/demo/MAIN", msg(1, "MAIN", 4, header, 4, body, 5, header, 5, body));
        // Document: 1 view, 2 area, 4 components (StringMapEntry: 1 kind, 3 title); no attributes
        r.put("component/demo/HOME%2Fbody%2F", msg(1, "HOME", 2, "body",
                4, msg(1, "VTTextComponent", 3, "Welcome"), 4, msg(1, "VTButtonComponent", 3, "Continue")));
        // CredentialProto: 1 name, 3 value
        r.put("parameter/demo/APPNAME", msg(1, "APPNAME", 3, "Demo"));
        r.put("parameter/demo/TIMEOUT", msg(1, "TIMEOUT", 3, "30"));
        // Catalog: 1 name, 2 elements (BookProto: 1 component kind, 2 class, 3 properties (NameTitle: 1 key, 2 value))
        r.put("theme/demo/DEFAULT", msg(1, "DEFAULT",
                2, msg(1, "VTButtonComponent", 2, "primary", 3, msg(1, "color", 2, "#0055AA"))));
        // Settings2: 1 code, 2 name, 3 enabled; Settings3: 1 code, 2 translations (map entry: 1 key, 2 value)
        r.put("language/demo/EN", msg(1, "EN", 2, "English", 3, true));
        r.put("translation/demo/EN", msg(1, "EN", 2, msg(1, "WELCOME", 2, "Welcome")));
        // ContainerMessage: 1 name, 2 process name, 4 steps (EnvelopeMessage: 1 index, 2 label, 3 function
        // (ConfigMessage: 1 function kind, 3 children (AppContext: 1 name)))
        r.put("process/demo/START", msg(1, "START", 2, "START",
                4, msg(1, 1, 2, "add", 3, msg(1, "VTMathFunction", 3, msg(1, "fcall"))),
                4, msg(1, 2, 2, "branch", 3, msg(1, "VTBranchFunction", 3, msg(1, "condition")))));
        // Metadata2: 1 name, 2 type, 3 path of the file in the package folder
        r.put("resource/demo/TERMS", msg(1, "TERMS", 2, "text", 3, RESOURCE_FILE));
        // CatalogProto: 1 name, 2 kind, 3 address, 5 inputs (LinkMessage: 1 code, 2 label)
        r.put("interface/demo/LOGIN", msg(1, "LOGIN", 2, "web", 3, "https://example.invalid/login", 5, msg(1, "USER", 2, "user name")));
        return r;
    }

    @Test
    public void generateOrCheck() throws Exception {
        if (Boolean.getBoolean("configuration.package.write")) {
            write(RAW);
            return;
        }
        File folder = temp.newFolder();
        try (InputStream in = new GZIPInputStream(new FileInputStream(new File(RAW, "configuration_package.tgz")))) {
            AppBootstrap.extractTarGzEntries(in, folder, null);
        }
        Map<String, byte[]> shipped = rows(new File(folder, DATABASE));
        assertEquals(records().keySet(), shipped.keySet());
        for (Map.Entry<String, byte[]> record : records().entrySet()) {
            assertArrayEquals(record.getKey(), record.getValue(), shipped.get(record.getKey()));
        }
        assertArrayEquals(RESOURCE, Files.readAllBytes(new File(folder, RESOURCE_FILE).toPath()));
        try (InputStreamReader in = new InputStreamReader(new GZIPInputStream(
                new FileInputStream(new File(RAW, "configuration_index.gzip"))), StandardCharsets.UTF_8)) {
            IndexFileHash index = new Gson().fromJson(in, IndexFileHash.class);
            assertEquals(DATABASE, index.getDatabase());
            assertEquals(RESOURCE_FILE, index.getFiles().get(0).getHash());
        }
    }

    private void write(File raw) throws IOException {
        File db = new File(temp.newFolder(), DATABASE);
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null,
                SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        database.execSQL("CREATE TABLE records(name TEXT PRIMARY KEY, data BLOB)");
        for (Map.Entry<String, byte[]> record : records().entrySet()) {
            database.execSQL("INSERT INTO records(name, data) VALUES (?, ?)", new Object[]{record.getKey(), record.getValue()});
        }
        database.close();
        raw.mkdirs();
        try (OutputStream out = new GZIPOutputStream(new FileOutputStream(new File(raw, "configuration_package.tgz")))) {
            tarEntry(out, DATABASE, Files.readAllBytes(db.toPath()));
            tarEntry(out, RESOURCE_FILE, RESOURCE);
            out.write(new byte[1024]);
        }
        IndexFileHash index = new IndexFileHash();
        index.database = DATABASE;
        FileHash file = new FileHash();
        file.hash = RESOURCE_FILE;
        index.files = Collections.singletonList(file);
        try (OutputStream out = new GZIPOutputStream(new FileOutputStream(new File(raw, "configuration_index.gzip")))) {
            out.write(new Gson().toJson(index).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Every row of the records table: name -> data. */
    static Map<String, byte[]> rows(File db) {
        Map<String, byte[]> rows = new LinkedHashMap<>();
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = database.rawQuery("SELECT name, data FROM records", null)) {
            while (cursor.moveToNext()) {
                rows.put(cursor.getString(0), cursor.getBlob(1));
            }
        } finally {
            database.close();
        }
        return rows;
    }

    /** One protobuf message from (field number, value) pairs; a byte[] value is a nested message. */
    static byte[] msg(Object... fields) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (int i = 0; i < fields.length; i += 2) {
                int number = (Integer) fields[i];
                Object value = fields[i + 1];
                if (value instanceof String) {
                    out.writeString(number, (String) value);
                } else if (value instanceof Boolean) {
                    out.writeBool(number, (Boolean) value);
                } else if (value instanceof Float) {
                    out.writeFloat(number, (Float) value);
                } else if (value instanceof Integer) {
                    out.writeInt32(number, (Integer) value);
                } else {
                    out.writeByteArray(number, (byte[]) value);
                }
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One ustar entry of a regular file. */
    private static void tarEntry(OutputStream out, String name, byte[] data) throws IOException {
        byte[] header = new byte[512];
        put(header, 0, name);
        put(header, 100, "0000644");
        put(header, 108, "0000000");
        put(header, 116, "0000000");
        put(header, 124, String.format("%011o", data.length));
        put(header, 136, "00000000000");
        put(header, 148, "        ");
        header[156] = '0';
        put(header, 257, "ustar");
        put(header, 263, "00");
        int sum = 0;
        for (byte b : header) {
            sum += b & 0xff;
        }
        put(header, 148, String.format("%06o", sum));
        header[154] = 0;
        out.write(header);
        out.write(data);
        out.write(new byte[(512 - data.length % 512) % 512]);
    }

    private static void put(byte[] header, int offset, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, header, offset, bytes.length);
    }

    static String sha256(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
