package app.cache2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

/**
 * The index of the files the app keeps in one directory: each file's name with the time it last
 * changed, saved in an index file of the directory.
 */
public class DiskCache {

    public static final String INDEX_FILE = ".index";

    public final File directory;
    public final Hashtable<String, Long> entries = new Hashtable<>();

    public DiskCache(File directory) {
        this.directory = directory;
        if (!directory.exists()) {
            directory.mkdirs();
        }
        load();
    }

    public File getDirectory() {
        return this.directory;
    }

    /** Notes that the named file changed now, and saves the index. */
    public void record(String name) {
        this.entries.put(name, System.currentTimeMillis());
        save();
    }

    public final void load() {
        File index = new File(this.directory, INDEX_FILE);
        if (!index.isFile()) {
            return;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(index)) {
            properties.load(in);
        } catch (IOException e) {
            return;
        }
        for (String name : properties.stringPropertyNames()) {
            try {
                this.entries.put(name, Long.parseLong(properties.getProperty(name)));
            } catch (NumberFormatException e) {
                // an unreadable entry is left out
            }
        }
    }

    public void save() {
        Properties properties = new Properties();
        for (Map.Entry<String, Long> entry : this.entries.entrySet()) {
            properties.setProperty(entry.getKey(), String.valueOf(entry.getValue()));
        }
        try (OutputStream out = new FileOutputStream(new File(this.directory, INDEX_FILE))) {
            properties.store(out, null);
        } catch (IOException e) {
            // the index is written again on the next change
        }
    }
}
