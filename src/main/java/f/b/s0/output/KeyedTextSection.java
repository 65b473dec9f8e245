/*
 * Keeps string properties in a cache-manager RecordTable, encrypting them when the current mode is
 * HASHED with a key hashed from transportKey. When compression is non-empty, the constructor
 * treats it as the previous secret under keyMode and rewrites every row: it decrypts with the old
 * key and then encrypts again through setPropertyById. Values read back through getPropertyById
 * are decrypted with the current key, and this section reports itself as not remote.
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

public class KeyedTextSection extends PropertyStore implements PropertySession {

    public KeyMode mode;
    public String key;
    public PropertyBackend delegate;

    public static KeyedTextSection instance;

    /**
     * flags selects the current key and keyMode describes the existing rows. For example, flags
     * HASHED with keyMode PLAIN encrypts previously plain rows. A flags value other than PLAIN or
     * HASHED leaves key null.
     */
    public KeyedTextSection(String sectionName, StringBuilder transportKey, int dataSource, KeyMode flags, String compression, KeyMode keyMode) {
        int guard = StringDecoder.guardValue();
        StringDecoder.repeatPad(84, 3, guard * 2 % guard == 0 ? "" : StringDecoder.mid("", 33, 106));

        Vector colIds = new Vector();
        colIds.addElement(new Integer(0));
        Vector locations = new Vector();
        locations.addElement(new Integer(1));
        TableFactory factory = (TableFactory) ServiceLocator.getCacheManager();
        RecordTable table = new RecordTable(factory.database, sectionName, colIds, locations);
        // Writes are buffered in the table until flush() is called.
        table.autoFlush = false;
        delegate = table;
        this.mode = flags;
        if (flags == KeyMode.PLAIN) {
            this.key =  null;
        } else if (flags == KeyMode.HASHED) {
            guard = StringDecoder.guardValue();
            this.key = CollectionFilters.hashedKey(StringDecoder.repeatPad(81, 4, guard * 3 % guard == 0 ? "" : StringDecoder.fillStart(6, "")) + transportKey);
        }
        if (compression == null || compression.isEmpty()) {
            return;
        }
        String oldKey = null;
        if (keyMode != KeyMode.PLAIN) {
            // Only PLAIN and HASHED are accepted for the existing rows; any other mode throws
            // before the loop runs.
            if (keyMode != KeyMode.HASHED) {
                guard = StringDecoder.guardValue();
                throw new RuntimeException(StringDecoder.repeatPad(121, 6, guard * 2 % guard == 0 ? "" : StringDecoder.mid("", 106, 98)));
            }
            guard = StringDecoder.guardValue();
            oldKey = CollectionFilters.hashedKey(StringDecoder.repeatPad(5, 2, guard * 2 % guard != 0 ? StringDecoder.repeatPad(90, 107, "") : "") + compression);
        }
        // Rewrite every stored value so it is kept under the current key
        for (Integer rowId : super.getIds()) {
            // This reads the stored text directly from the superclass, so it has not yet been
            // decrypted.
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
        return false;
    }

    @Override
    public String getPropertyById(int idx) {
        String value = super.getPropertyById(idx);
        // A missing property stays null whatever the mode, since nothing is decrypted.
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
        // This mirrors getPropertyById: it encrypts exactly when a key is set.
        super.setPropertyById(idx, this.key != null ? CipherUtil.encryptWithKey(value, this.key) : value);
    }

}
