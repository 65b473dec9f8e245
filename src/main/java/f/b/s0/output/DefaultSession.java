/*
 * A session backed by a RecordTable opened on the cache manager's database at the given url, with
 * autoFlush off; flush forwards to that table.
 */
package f.b.s0.output;

import app.core.cache.table.RecordTable;
import app.core.cache.table.TableFactory;
import app.settings2.ServiceLocator;
import java.util.Vector;

public class DefaultSession implements PropertySession {
	public static DefaultSession instance;
	public PropertyBackend backend;

	public DefaultSession(String url, int suite) {
		Vector keys = new Vector();
		keys.addElement(new Integer(0));
		keys.addElement(new Integer(0));
		Vector categories = new Vector();
		categories.addElement(new Integer(1));
		// The cache manager must be a TableFactory, or this cast throws ClassCastException.
		RecordTable table = new RecordTable(((TableFactory) ServiceLocator.getCacheManager()).database, url, keys, categories);
		table.autoFlush = false;
		this.backend = table;
	}

	public boolean isRemote() {
		return true;
	}

	public void flush() {
		this.backend.flush();
	}
}
