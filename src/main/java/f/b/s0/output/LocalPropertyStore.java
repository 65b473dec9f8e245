/*
 * Encrypted property store keyed by integer id whose cipher key comes from a prefix plus the
 * namespace, in PLAIN or HASHED mode. The encrypting paths are readProperty and writeProperty;
 * they do not override PropertyStore's getPropertyById and setPropertyById, which still move
 * ciphertext as stored. As a ChangeListener it persists each changed item, and a supplied password
 * makes the constructor convert existing entries to this.key.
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

public class LocalPropertyStore extends PropertyStore implements PropertySession, ChangeListener {
	public PropertyBackend backend;
	/**
	 * Cipher key for readProperty and writeProperty; null when keyMode is neither PLAIN nor
	 * HASHED.
	 */
	public String key;
	public StoreConfig.KeyMode mode;

	public LocalPropertyStore(String url, StringBuilder namespace, int suite, StoreConfig.KeyMode keyMode, String password, StoreConfig.KeyMode passwordMode) {
		int l1 = b.r.a_2.a_3.l();
		b.r.a_2.a_3.m(97, 4, l1 * 3 % l1 == 0 ? "" : b.r.a_2.a_3.g("", 109, 96));

		Vector categories = new Vector();
		categories.addElement(new Integer(0));
		Vector keys = new Vector();
		keys.addElement(new Integer(1));

		RecordTable table = new RecordTable(((TableFactory) ServiceLocator.getCacheManager()).database, url, categories, keys);
		table.autoFlush = false;
		this.backend = table;
		this.mode = keyMode;

		if (keyMode == StoreConfig.KeyMode.PLAIN) {
			int l2;
			this.key = CollectionFilters.plainKey(new StringBuilder(b.r.a_2.a_3.m(125, 5,
					(l2 = b.r.a_2.a_3.l()) * 5 % l2 != 0
					? b.r.a_2.a_3.q("", 45, 55)
					: "")).append((Object) namespace).toString());
		} else if (keyMode == StoreConfig.KeyMode.HASHED) {
			int l2;
			this.key = CollectionFilters.hashedKey(new StringBuilder(b.r.a_2.a_3.m(72, 1,
					(l2 = b.r.a_2.a_3.l()) * 3 % l2 == 0 ? "" : b.r.a_2.a_3.g("", 73, 72)))
					.append((Object) namespace).toString());
		}

		// Only a non-empty password triggers the conversion; otherwise stored values are left
		// alone.
		if (password != null && !password.isEmpty()) {
			String passwordKey = null;

			if (passwordMode == StoreConfig.KeyMode.PLAIN) {
				int l2;
				passwordKey = CollectionFilters.plainKey(new StringBuilder(b.r.a_2.a_3.m(67, 3,
						(l2 = b.r.a_2.a_3.l()) * 5 % l2 == 0 ? "" : b.r.a_2.a_3.q("", 62, 13)))
						.append(password).toString());
			} else if (passwordMode == StoreConfig.KeyMode.HASHED) {
				int l2;
				passwordKey = CollectionFilters.hashedKey(new StringBuilder(b.r.a_2.a_3.m(104, 1,
						(l2 = b.r.a_2.a_3.l()) * 4 % l2 != 0 ? b.r.a_2.a_3.b("", 76) : ""))
						.append(password).toString());
			} else {
				// An unknown passwordMode fails only when a password was supplied.
				int l2;
				throw new RuntimeException(b.r.a_2.a_3.m(22, 5,
						(l2 = b.r.a_2.a_3.l()) * 4 % l2 == 0
						? ""
						: b.r.a_2.a_3.i(41, 54, "")));
			}

			Vector keysv = this.getIds();
			Enumeration keysve = keysv.elements();

			// re-encrypt the stored values: decrypt with the password key, store under the namespace key
			while (keysve.hasMoreElements()) {
				int name = ((Integer) keysve.nextElement()).intValue();
				String encoded = super.getPropertyById(name);
				encoded = CipherUtil.decryptString(encoded, passwordKey);
				// writeProperty encrypts with this.key, set above, so every entry ends up under
				// the namespace key.
				this.writeProperty(name, encoded);
			}
		}
	}

	/**
	 * Stores the item's serialized form under its key field, encrypted like any writeProperty
	 * call.
	 */
	public void onChange(ChangeableItem itemChange) {
		this.writeProperty(itemChange.key, itemChange.serialize());
	}

	public boolean isRemote() {
		return false;
	}

	public PropertyBackend getBackend() {
		return this.backend;
	}

	public void writeProperty(int property, String value) {
		String encrypted = CipherUtil.encryptWithKey(value, this.key);
		super.setPropertyById(property, encrypted);
	}

	public void flush() {
		this.backend.flush();
	}

	/**
	 * Reads the raw entry through the inherited lookup and decrypts it; an absent entry returns
	 * null without decrypting.
	 */
	public String readProperty(int property) {
		String encrypted = super.getPropertyById(property);

		if (encrypted != null) {
			return CipherUtil.decryptString(encrypted, key);
		}

		return null;
	}
}
