/*
 * Encrypted property store by integer id, built like LocalPropertyStore: a cipher key from a
 * prefix plus the namespace in PLAIN or HASHED mode, used only by readProperty and writeProperty.
 * Changed items arrive through onChange and are written encrypted. A non-empty password makes the
 * constructor convert existing entries from the password-derived key to this.key.
 */
package f.b.s0.output;

import app.core.cache.table.RecordTable;
import app.core.cache.table.TableFactory;
import app.core.cursor.CipherUtil;
import app.table.ChangeableItem;
import app.settings2.ServiceLocator;
import app.maps.model.CollectionFilters;
import java.util.Enumeration;
import java.util.Vector;

public class RemotePropertyStore extends PropertyStore implements PropertySession, ChangeListener {
	public StoreConfig.KeyMode mode;
	public PropertyBackend backend;
	/**
	 * Null when keyMode is neither PLAIN nor HASHED.
	 */
	public String key;

	public RemotePropertyStore(String url, StringBuilder namespace, int suite, StoreConfig.KeyMode keyMode, String password, StoreConfig.KeyMode passwordMode) {
		int n = b.r.a_2.a_3.n();
		b.r.a_2.a_3.o(n * 4 % n != 0 ? b.r.a_2.a_3.g("", 76, 20) : "", 2);

		Vector categories = new Vector();
		categories.addElement(new Integer(0));
		Vector keys = new Vector();
		keys.addElement(new Integer(1));

		RecordTable table = new RecordTable(((TableFactory) ServiceLocator.getCacheManager()).database, url, categories, keys);
		table.autoFlush = false;
		this.backend = table;
		this.mode = keyMode;

		if (keyMode == StoreConfig.KeyMode.PLAIN) {
			int n1;
			this.key = CollectionFilters.plainKey(new StringBuilder(b.r.a_2.a_3.o((n1 = b.r.a_2.a_3.n()) * 3 % n1 == 0
					? "" : b.r.a_2.a_3.m(18, 51, ""), 1)).append((Object) namespace)
					.toString());
		} else if (keyMode == StoreConfig.KeyMode.HASHED) {
			int n1;
			this.key = CollectionFilters.hashedKey(new StringBuilder(b.r.a_2.a_3.o((n1 = b.r.a_2.a_3.n()) * 5 % n1 != 0
					? b.r.a_2.a_3.m(49, 65, "") : "", 2)).append((Object) namespace).toString());
		}

		// The conversion runs only for a non-empty password; an unrecognized passwordMode then
		// throws.
		if (password != null && password.isEmpty() == false) {
			String passwordKey = null;

			if (passwordMode == StoreConfig.KeyMode.PLAIN) {
				int n1;
				passwordKey = CollectionFilters.plainKey(new StringBuilder(b.r.a_2.a_3.o((n1 = b.r.a_2.a_3.n()) * 2 % n1 != 0
						? b.r.a_2.a_3.o("", 54) : "", 3)).append(password).toString());
			} else if (passwordMode == StoreConfig.KeyMode.HASHED) {
				int n1;
				passwordKey = CollectionFilters.hashedKey(new StringBuilder(b.r.a_2.a_3.o((n1 = b.r.a_2.a_3.n()) * 4 % n1 != 0
						? b.r.a_2.a_3.g("", 102, 5) : "", 4))
						.append(password).toString());
			} else {
				int n1;
				throw new RuntimeException(b.r.a_2.a_3.o((n1 = b.r.a_2.a_3.n()) * 3 % n1 != 0
						? b.r.a_2.a_3.q("", 5, 88)
						: "", 1));
			}

			Vector keysv = this.getIds();
			Enumeration keysve = keysv.elements();

			// re-encrypt the stored values: decrypt with the password key, store under the namespace key
			while (keysve.hasMoreElements()) {
				int name = ((Integer) keysve.nextElement()).intValue();
				String encoded = super.getPropertyById(name);
				encoded = CipherUtil.decryptString(encoded, passwordKey);
				// writeProperty uses this.key, which is set before this loop, so the order of the
				// two blocks matters.
				this.writeProperty(name, encoded);
			}
		}
	}

	/**
	 * Persists the item's serialized form under its key field through the encrypting write.
	 */
	public void onChange(ChangeableItem itemChange) {
		this.writeProperty(itemChange.key, itemChange.serialize());
	}

	public boolean isRemote() {
		return false;
	}

	/**
	 * Left empty: nothing here calls the backend's flush.
	 */
	public void flush() {

	}

	public PropertyBackend getBackend() {
		return this.backend;
	}


	/**
	 * The inherited getPropertyById returns ciphertext; this is the decrypting read, with null for
	 * absent entries.
	 */
	public String readProperty(int property) {
		String encoded = super.getPropertyById(property);
		String decoded = null;

		if (encoded != null) {
			decoded = CipherUtil.decryptString(encoded, key);
		}

		return decoded;
	}

	/**
	 * Encrypts with this.key, then stores through the inherited id-based write.
	 */
	public void writeProperty(int property, String value) {
		String encoded = CipherUtil.encryptWithKey(value, this.key);
		super.setPropertyById(property, encoded);
	}
}
