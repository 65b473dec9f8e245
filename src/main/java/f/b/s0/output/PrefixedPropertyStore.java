/*
 * Encrypted store addressed by string names instead of integer ids, with a hashed key built from a
 * prefix plus the namespace. readProperty decrypts what getPropertyByName fetches, and setProperty
 * encrypts and writes a one-entry batch straight to the backend. A non-empty password makes the
 * constructor convert existing entries from a hashed password key to this key.
 */
package f.b.s0.output;

import app.core.cache.table.RecordTable;
import app.core.cache.table.TableFactory;
import app.core.cursor.CipherUtil;
import app.settings2.ServiceLocator;
import app.maps.model.CollectionFilters;
import java.util.Enumeration;
import java.util.Vector;

public class PrefixedPropertyStore extends PropertyStore implements PropertySession {
	public PropertyBackend backend;
	public String key;
	public static PrefixedPropertyStore instance;

	public PrefixedPropertyStore(String url, StringBuilder namespace, int suite, StoreConfig.KeyMode passwordMode,
								 String password)
	{
		int n = b.r.a_2.a_3.n();
		b.r.a_2.a_3.o(n * 2 % n == 0 ? "" : b.r.a_2.a_3.s(3, ""), 4);

		Vector categories = new Vector();
		categories.addElement(new Integer(1));
		Vector keys = new Vector();
		keys.addElement(new Integer(1));

		RecordTable table = new RecordTable(((TableFactory) ServiceLocator.getCacheManager()).database, url, categories, keys);
		table.autoFlush = false;
		this.backend = table;

		int n1;
		// There is no key mode here: the namespace key is always hashed, and so is the password
		// key below.
		this.key = CollectionFilters.hashedKey(new StringBuilder(b.r.a_2.a_3.o((n1 = b.r.a_2.a_3.n()) * 4 % n1 != 0
				? b.r.a_2.a_3.b("", 31) : "", 3))
				.append((Object) namespace).toString());

		if (password != null && !password.isEmpty()) {
			String passwordKey = null;

			int n2;
			passwordKey = CollectionFilters.hashedKey(new StringBuilder(b.r.a_2.a_3.o((n2 = b.r.a_2.a_3.n()) * 3 % n2 != 0
					? b.r.a_2.a_3.d(32, 2, "") : "", 2)).append(password).toString());

			// Reads ids from the backend directly and treats them as String names; a non-String id
			// fails the cast in the loop.
			Vector keysv = this.getBackend().getIds();

			if (keysv == null) {
				keysv = new Vector();
			}

			Enumeration keysve = keysv.elements();

			// re-encrypt the stored values: decrypt with the password key, store under the namespace key
			while (keysve.hasMoreElements()) {
				String name = (String) keysve.nextElement();
				// getPropertyByName's cast to PrefixedPropertyStore holds here, and super returns
				// the still-encrypted text.
				String encoded = super.getPropertyByName(name);
				encoded = CipherUtil.decryptString(encoded, passwordKey);
				this.setProperty(name, encoded);
			}
		}
	}

	public boolean isRemote() {
		return false;
	}

	public PropertyBackend getBackend() {
		return this.backend;
	}

	public String readProperty(String property) {
		String value = super.getPropertyByName(property);

		if (value == null) {
			return null;
		}

		return CipherUtil.decryptString(value, this.key);
	}

	public void setProperty(String property, String value) {
		String encrypted = CipherUtil.encryptWithKey(value, this.key);
		Vector keysv = new Vector();
		keysv.addElement(property);
		Vector valuesv = new Vector();
		valuesv.addElement(encrypted);

		// Bypasses setPropertyById, so the name itself is the stored id.
		this.backend.store(keysv, valuesv);

	}

	public void flush() {

	}
}
