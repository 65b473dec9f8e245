/*
 * Property store by integer id that keeps values either as plain text or encrypted. In PLAIN key
 * mode the key is null and values pass through unchanged; in HASHED mode the overridden
 * getPropertyById and setPropertyById decrypt and encrypt with a hashed key from a prefix plus the
 * namespace. A supplied password makes the constructor rewrite each stored value into the current
 * scheme.
 */
package f.b.s0.output;

import app.core.cache.table.RecordTable;
import app.core.cache.table.TableFactory;
import app.core.cursor.CipherUtil;
import app.settings2.ServiceLocator;
import app.maps.model.CollectionFilters;
import java.util.Enumeration;
import java.util.Vector;

public class PlainPropertyStore extends PropertyStore implements PropertySession {
	public PropertyBackend backend;
	public String key;
	public static PlainPropertyStore instance;
	public StoreConfig.KeyMode mode;

	public PlainPropertyStore(String url, StringBuilder namespace, int suite, StoreConfig.KeyMode keyMode, String password, StoreConfig.KeyMode passwordMode) {
		int n = b.r.a_2.a_3.c();
		b.r.a_2.a_3.d(10, 4, n * 2 % n != 0 ? b.r.a_2.a_3.b("", 89) : "");

		Vector categories = new Vector();
		categories.addElement(new Integer(0));
		Vector keys = new Vector();
		keys.addElement(new Integer(1));

		RecordTable table = new RecordTable(((TableFactory) ServiceLocator.getCacheManager()).database, url, categories, keys);
		table.autoFlush = false;
		this.backend = table;
		this.mode = keyMode;

		if (keyMode == StoreConfig.KeyMode.PLAIN) {
			// A null key switches the accessors below to pass-through; a keyMode other than PLAIN
			// or HASHED also leaves it null.
			this.key = null;
		} else if (keyMode == StoreConfig.KeyMode.HASHED) {
			int n1;
			this.key = CollectionFilters.hashedKey(new StringBuilder(b.r.a_2.a_3.d(112, 5,
					(n1 = b.r.a_2.a_3.c()) * 2 % n1 == 0 ? ""
					: b.r.a_2.a_3.k("", 114, 104))).append((Object) namespace).toString());
		}

		if (password != null && password.isEmpty() == false) {
			String passwordKey = null;

			// PLAIN password mode means the stored values are read without decryption, so the loop
			// copies them as they are.
			if (passwordMode == StoreConfig.KeyMode.PLAIN) {
				passwordKey = null;
			} else if (passwordMode == StoreConfig.KeyMode.HASHED) {
				int n1;
				passwordKey = CollectionFilters.hashedKey(new StringBuilder(b.r.a_2.a_3.d(32, 1,
						(n1 = b.r.a_2.a_3.c()) * 4 % n1 == 0 ? ""
						: b.r.a_2.a_3.d(4, 65, ""))).append(password).toString());
			} else {
				int n1;
				throw new RuntimeException(b.r.a_2.a_3.d(51, 4,
						(n1 = b.r.a_2.a_3.c()) * 2 % n1 != 0
						? b.r.a_2.a_3.o("",
						99) : ""));
			}

			Vector keysv = this.getIds();
			Enumeration keysve = keysv.elements();

			// re-encrypt the stored values: decrypt with the password key (if any), store under the namespace key
			while (keysve.hasMoreElements()) {
				int name = ((Integer) keysve.nextElement()).intValue();
				String encoded = super.getPropertyById(name);
				// Example: keyMode HASHED with passwordMode PLAIN reads each raw value and writes
				// it back encrypted with this.key.
				if (passwordKey != null) {
					encoded = CipherUtil.decryptString(encoded, passwordKey);
				}

				this.setPropertyById(name, encoded);
			}
		}
	}

	public boolean isRemote() {
		return false;
	}

	public String getPropertyById(int property) {
		String encrypted = super.getPropertyById(property);

		if (encrypted != null) {
			// With no key, the stored text is the value.
			if (key == null) {
				return encrypted;
			}

			return CipherUtil.decryptString(encrypted, this.key);
		}

		return null;
	}

	public PropertyBackend getBackend() {
		return this.backend;
	}

	public void setPropertyById(int property, String value) {
		String encrypted = value;

		// Encrypts only when a key exists, matching getPropertyById.
		if (key != null) {
			encrypted = CipherUtil.encryptWithKey(value, this.key);
		}

		super.setPropertyById(property, encrypted);
	}

	public void flush() {
		this.backend.flush();
	}
}
