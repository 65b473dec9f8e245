/*
 * Stores string properties in a cache-manager RecordTable and, in HASHED mode, encrypts each value
 * with a key hashed from a caller-supplied secret. The constructor installs the table as the
 * delegate and picks the current key. When a previous secret is given, it re-keys existing rows:
 * it reads the raw values, decrypts them with the old key and writes them back through the
 * encrypting setter. Reads decrypt with the current key.
 */
package f.b.s0.output;

import app.core.cache.table.RecordTable;
import app.core.cache.table.TableFactory;
import app.core.cursor.CipherUtil;
import app.settings2.ServiceLocator;
import java.util.Vector;
import f.b.s0.output.StoreConfig.KeyMode;
import app.maps.model.CollectionFilters;
import util.text.Strings.StringDecoder;

public class KeyedBinarySection extends PropertyStore implements PropertySession {

    public KeyMode mode;
    public String key;
    public PropertyBackend delegate;

    public static KeyedBinarySection instance;

    /**
     * keySource sets the current key. The sixth parameter shadows the mode field, so the checks
     * below describe how rows are keyed now. A keySource other than PLAIN or HASHED leaves key
     * null, so values are then stored unencrypted.
     */
    public KeyedBinarySection(String connectionStr, StringBuilder configFilter, int schemaMap, KeyMode keySource, String payload, KeyMode mode) {
        int guard = StringDecoder.guardValue();
        StringDecoder.repeatPad(44, 2, guard * 3 % guard == 0 ? "" : StringDecoder.head("", 42));
        Vector colIds = new Vector();
        colIds.addElement(new Integer(0));
        Vector locations = new Vector();
        locations.addElement(new Integer(1));
        TableFactory factory = (TableFactory) ServiceLocator.getCacheManager();
        RecordTable table = new RecordTable(factory.database, connectionStr, colIds, locations);
        // With auto-flush off, writes reach the table only when flush() delegates to it.
        table.autoFlush = false;
        delegate = table;
        this.mode = keySource;
        if (keySource == KeyMode.PLAIN) {
            this.key =  null;
        } else if (keySource == KeyMode.HASHED) {
            guard = StringDecoder.guardValue();
            this.key = CollectionFilters.hashedKey(StringDecoder.repeatPad(18, 5, guard * 4 % guard == 0 ? "" : StringDecoder.sliceTail("", 73, 57)) + configFilter);
        }
        if (payload == null || payload.isEmpty()) {
            return;
        }
        String oldKey = null;
        // PLAIN means rows are read as stored. HASHED derives the old key from payload. Any other
        // mode throws before any row is rewritten.
        if (mode != KeyMode.PLAIN) {
            if (mode != KeyMode.HASHED) {
                guard = StringDecoder.guardValue();
                throw new RuntimeException(StringDecoder.repeatPad(39, 4, guard * 2 % guard != 0 ? StringDecoder.repeatPad(62, 89, "") : ""));
            }
            guard = StringDecoder.guardValue();
            oldKey = CollectionFilters.hashedKey(StringDecoder.repeatPad(6, 2, guard * 4 % guard == 0 ? "" : StringDecoder.slice("", 33, 110)) + payload);
        }
        // Rewrite every stored value so it is kept under the current key
        for (Integer rowId : super.getIds()) {
            // The superclass getter skips this class's decryption, so the value is still under the
            // old key.
            String value = super.getPropertyById(rowId);
            if (oldKey != null) {
                value = CipherUtil.decryptString(value, oldKey);
            }

            setPropertyById(rowId, value);
        }

    }
    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public boolean isRemote() {
        return true;
    }

    @Override
    public String getPropertyById(int idx) {
        String value = super.getPropertyById(idx);
        if (value == null) {
            return null;
        } else if (this.key == null) {
            return value;
        } else {
            return CipherUtil.decryptString(value, this.key);
        }
    }

    @Override
    public PropertyBackend getBackend() {
        return this.delegate;
    }

    @Override
    public void setPropertyById(int idx, String value) {
        // With no key the value is stored unchanged; otherwise it is encrypted with the same key
        // getPropertyById decrypts with.
        super.setPropertyById(idx, this.key != null ? CipherUtil.encryptWithKey(value, this.key) : value);
    }

}
