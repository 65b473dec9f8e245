/*
 * Property store that encrypts each value kept under an integer id, using a key derived from a
 * prefix plus the namespace in PLAIN or HASHED mode. The overridden getPropertyById and
 * setPropertyById decrypt and encrypt around PropertyStore's raw backend access, so callers see
 * plain values. With a non-empty password, the constructor moves existing entries onto this.value
 * before the store is used.
 */
package f.b.s0.output;

import app.core.cache.table.RecordTable;
import app.core.cache.table.TableFactory;
import app.core.cursor.CipherUtil;
import app.settings2.ServiceLocator;
import app.maps.model.CollectionFilters;
import java.util.Enumeration;
import java.util.Vector;

public class EncodedPropertyStore extends PropertyStore implements PropertySession {
	public PropertyBackend backend;
	/**
	 * Derived cipher key for every read and write; stays null if keyMode is neither PLAIN nor
	 * HASHED.
	 */
	public String value;
	/**
	 * Raw namespace text, kept for getContent.
	 */
	public String key;
	public static EncodedPropertyStore instance;
	public StoreConfig.KeyMode mode;

	public EncodedPropertyStore(String url, StringBuilder namespace, int suite, StoreConfig.KeyMode keyMode,
								String password, StoreConfig.KeyMode passwordMode)
	{
		int n = b.r.a_2.a_3.n();
		b.r.a_2.a_3.o(n * 3 % n != 0 ? b.r.a_2.a_3.m(14, 94, "")
				: "", 2);

		Vector categories = new Vector();
		categories.addElement(new Integer(0));
		Vector keys = new Vector();
		keys.addElement(new Integer(1));

		RecordTable table = new RecordTable(((TableFactory) ServiceLocator.getCacheManager()).database, url, categories, keys);
		table.autoFlush = false;
		this.backend = table;


		this.key = namespace.toString();
		this.mode = keyMode;

		if (keyMode == StoreConfig.KeyMode.PLAIN) {
			int n1;
			this.value = CollectionFilters.plainKey(new StringBuilder(b.r.a_2.a_3.o((n1 = b.r.a_2.a_3.n()) * 4 % n1 != 0
					? b.r.a_2.a_3.g("", 74, 96) : "", 5)).append((Object) namespace).toString());
		} else if (keyMode == StoreConfig.KeyMode.HASHED) {
			int n1;
			this.value = CollectionFilters.hashedKey(new StringBuilder(b.r.a_2.a_3.o((n1 = b.r.a_2.a_3.n()) * 3 % n1 != 0
					? b.r.a_2.a_3.d(62, 5, "") : "", 5)).append((Object) namespace).toString());
		}

		// A null or empty password skips the rewrite, leaving existing values as stored.
		if (password != null && !password.isEmpty()) {
			String passwordKey = null;

			if (passwordMode == StoreConfig.KeyMode.PLAIN) {
				int n1;
				passwordKey = CollectionFilters.plainKey(new StringBuilder(b.r.a_2.a_3.o((n1 = b.r.a_2.a_3.n()) * 4 % n1 != 0
						? b.r.a_2.a_3.m(72, 50, "") : "", 4)).append(password).toString());
			} else if (passwordMode == StoreConfig.KeyMode.HASHED) {
				int n1;
				passwordKey = CollectionFilters.hashedKey(new StringBuilder(b.r.a_2.a_3.o((n1 = b.r.a_2.a_3.n()) * 3 % n1 != 0
						? b.r.a_2.a_3.o("", 88) : "", 4)).append(password).toString());
			} else {
				// Reached only with a non-empty password and a passwordMode that is neither PLAIN
				// nor HASHED.
				int n1;
				throw new RuntimeException(b.r.a_2.a_3.o((n1 = b.r.a_2.a_3.n()) * 2 % n1 != 0
						? b.r.a_2.a_3.d(77, 50, "")
						: "", 5));
			}

			Vector keysv = this.getIds();
			Enumeration keysve = keysv.elements();

			// re-encrypt the stored values: decrypt with the password key, store under the namespace key
			while (keysve.hasMoreElements()) {
				int name = ((Integer) keysve.nextElement()).intValue();
				// super bypasses the decrypting override and returns the raw stored text.
				String encoded = super.getPropertyById(name);
				encoded = CipherUtil.decryptString(encoded, passwordKey);
				// Calls the overriding setPropertyById, so the value is encrypted with this.value,
				// which must be assigned before this loop runs.
				this.setPropertyById(name, encoded);
			}
		}
	}

	public boolean isRemote() {
		return true;
	}

	public String getPropertyById(int property) {
		String value = super.getPropertyById(property);

		// A missing id yields null instead of handing null to the decryptor.
		if (value == null) {
			return null;
		}

		return CipherUtil.decryptString(value, this.value);
	}

	public PropertyBackend getBackend() {
		return this.backend;
	}

	public void setPropertyById(int property, String value) {
		String encrypted = CipherUtil.encryptWithKey(value, this.value);
		super.setPropertyById(property, encrypted);
	}

	public void flush() {
		this.backend.flush();
	}

	public String getContent() {
		// Derives from the bare namespace, without the prefix that goes into this.value; any other
		// mode returns an empty string.
		if (this.mode == StoreConfig.KeyMode.PLAIN) {
			return CollectionFilters.plainKey(this.key);
		} else if (this.mode == StoreConfig.KeyMode.HASHED) {
			return CollectionFilters.hashedKey(this.key);
		}

		return "";
	}
}
