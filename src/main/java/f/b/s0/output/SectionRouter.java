/*
 * Routes property access to cache tables kept in a map keyed by section name; getBackend resolves
 * the section named by currentKey. The constructor builds three tables through the cache manager's
 * factory and hashes keyChoice into checksum. When a connection string is given, it also flushes
 * at once. flush() moves currentKey through a fixed series of section names and flushes each
 * resolved backend. It leaves currentKey on the last name, so later getBackend calls resolve that
 * section.
 */
package f.b.s0.output;

import app.core.cache.table.TableFactory;
import app.settings2.ServiceLocator;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import f.b.s0.output.StoreConfig.KeyMode;
import app.maps.model.CollectionFilters;
import util.text.Strings.StringDecoder;

public class SectionRouter extends PropertyStore implements PropertySession {
    public String checksum;

    public static SectionRouter instance;

    public Map<String, PropertyBackend> sections;
    public String currentKey;

    public SectionRouter(StringBuilder keyChoice, int cursor, KeyMode keyMode, String connection) {
        int check = StringDecoder.checkValue();
        StringDecoder.fillEnd(3, check * 4 % check == 0 ? "" : StringDecoder.mid("", 85, 106));

        // The map is created only when the field is null; sections put below under an existing
        // name replace the earlier backend.
        if (this.sections == null) {
            this.sections = new HashMap<>();
        }
        Vector idListA = new Vector();
        idListA.addElement(new Integer(0));
        Vector valueListA = new Vector();
        valueListA.addElement(new Integer(1));
        // This table gets one id entry and three value entries; the second table matches, and the
        // third gets five value entries.
        valueListA.addElement(new Integer(1));
        valueListA.addElement(new Integer(1));
        check = StringDecoder.checkValue();
        String sectionKeyA = StringDecoder.fillEnd(5, check * 2 % check == 0 ? "" : StringDecoder.insertAt(96, 123, ""));
        TableFactory factoryA = (TableFactory) ServiceLocator.getCacheManager();
        check = StringDecoder.checkValue();
        String tableNameA = StringDecoder.fillEnd(3, check * 5 % check == 0 ? "" : StringDecoder.fillEnd(22, ""));
        // Every table shares the same cursor and passes true as the final argument. The resulting
        // backend is stored under a section name that is computed separately from its table name.
        sections.put(sectionKeyA, factoryA.create(tableNameA, cursor, idListA, valueListA, true));
        Vector idListB = new Vector();
        idListB.addElement(new Integer(0));
        Vector valueListB = new Vector();
        valueListB.addElement(new Integer(1));
        valueListB.addElement(new Integer(1));
        valueListB.addElement(new Integer(1));
        check = StringDecoder.checkValue();
        String sectionKeyB = StringDecoder.fillEnd(5, check * 4 % check != 0 ? StringDecoder.fillEnd(109, "") : "");
        TableFactory factoryB = (TableFactory) ServiceLocator.getCacheManager();
        check = StringDecoder.checkValue();
        String tableNameB = StringDecoder.fillEnd(2, check * 3 % check != 0 ? StringDecoder.fillEnd(36, "") : "");
        sections.put(sectionKeyB, factoryB.create(tableNameB, cursor, idListB, valueListB, true));
        Vector idListC = new Vector();
        idListC.addElement(new Integer(0));
        Vector valueListC = new Vector();
        valueListC.addElement(new Integer(1));
        valueListC.addElement(new Integer(1));
        valueListC.addElement(new Integer(1));
        valueListC.addElement(new Integer(1));
        valueListC.addElement(new Integer(1));
        check = StringDecoder.checkValue();
        String sectionKeyC = StringDecoder.fillEnd(2, check * 5 % check == 0 ? "" : StringDecoder.fillStart(26, ""));
        TableFactory factoryC = (TableFactory) ServiceLocator.getCacheManager();
        check = StringDecoder.checkValue();
        String tableNameC = StringDecoder.fillEnd(5, check * 5 % check != 0 ? StringDecoder.slice("", 15, 90) : "");
        sections.put(sectionKeyC, factoryC.create(tableNameC, cursor, idListC, valueListC, true));
        check = StringDecoder.checkValue();
        // checksum holds the hashed form of a computed prefix followed by the text of keyChoice.
        this.checksum = CollectionFilters.hashedKey(StringDecoder.fillEnd(5, check * 2 % check != 0 ? StringDecoder.head("", 28) : "") + keyChoice);
        // Without a connection string the new tables are left unflushed and currentKey stays
        // unset; otherwise flush() runs once and sets it.
        if (connection == null || connection.isEmpty()) {
            return;
        }
        flush();
    }

    // Selects each section in turn and flushes its backend
    @Override
    public void flush() {
        int probe = StringDecoder.probeValue();
        currentKey = StringDecoder.insertAt(3, 32, probe * 4 % probe == 0 ? "" : StringDecoder.fillStart(64, ""));
        PropertyBackend tBackend = getBackend();
        tBackend.flush();

        // Each step reads a fresh guard value before computing the next section name. The backend
        // is fetched again after currentKey changes because getBackend depends on it.
        int guard = StringDecoder.guardValue();
        currentKey = StringDecoder.repeatPad(126, 5, guard * 2 % guard == 0 ? "" : StringDecoder.fillEnd(56, ""));
        tBackend = getBackend();
        tBackend.flush();

        int marker = StringDecoder.markerValue();
        currentKey = StringDecoder.slice(marker * 4 % marker != 0 ? StringDecoder.padBetween(49, 3, "") : "", 20, 4);
        tBackend = getBackend();
        tBackend.flush();

        int sentinel = StringDecoder.sentinelValue();
        currentKey = StringDecoder.sliceTail(sentinel * 2 % sentinel != 0 ? StringDecoder.fillStart(91, "") : "", 4, 10);
        tBackend = getBackend();
        tBackend.flush();
    }

    @Override
    public boolean isRemote() {
        return false;
    }

    @Override
    public PropertyBackend getBackend() {
        // This is a plain HashMap lookup. It returns null when no section is stored under
        // currentKey, and flush() then calls flush() on that null result.
        return sections.get(currentKey);
    }

}
