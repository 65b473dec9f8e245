/*
 * Keeps string properties unencrypted in a cache-manager RecordTable built with one column id and
 * one location; the table serves as the backend and its writes wait for flush().
 */
package f.b.s0.output;

import app.core.cache.table.RecordTable;
import app.core.cache.table.TableFactory;
import app.settings2.ServiceLocator;
import java.util.Vector;

public class PlainSection extends PropertyStore implements PropertySession {

    public PropertyBackend delegate;

    public static PlainSection instance;

    public PlainSection(String connectionStr, int schemaMap) {
        Vector colIds = new Vector();
        colIds.addElement(new Integer(0));
        Vector locations = new Vector();
        locations.addElement(new Integer(1));
        TableFactory factory = (TableFactory) ServiceLocator.getCacheManager();
        RecordTable table = new RecordTable(factory.database, connectionStr, colIds, locations);

        // Auto-flush is off, so stored values are written out only when flush() delegates to the
        // table.
        table.autoFlush = false;
        delegate = table;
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
    public PropertyBackend getBackend() {
        return this.delegate;
    }

}
