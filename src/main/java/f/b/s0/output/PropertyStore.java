/*
 * Base for the stores: wraps single-value reads and writes in one-element vectors for the
 * subclass's backend.
 */
package f.b.s0.output;

import java.util.Vector;

public abstract class PropertyStore {
	public abstract PropertyBackend getBackend();

	/**
	 * Works only on a PrefixedPropertyStore; any other subclass throws ClassCastException before
	 * fetching.
	 */
	public String getPropertyByName(String property) {
		Vector v = new Vector();
		v.addElement(property);

		// name lookups are only used by the prefixed store, whose backend is read directly
		Vector values = ((PrefixedPropertyStore) this).backend.fetch(v);

		// Only the first fetched value is used; an empty result vector makes elementAt(0) throw.
		if (values != null) {
			return (String)values.elementAt(0);
		}

		return null;
	}

	public String getPropertyById(int property) {
		Vector v = new Vector();
		v.addElement(new Integer(property));

		Vector values = this.getBackend().fetch(v);

		if (values != null) {
			return (String)values.elementAt(0);
		}

		return null;
	}

	public void setPropertyById(int property, String value) {
		Vector v = new Vector();
		v.addElement(new Integer(property));

		Vector vv = new Vector();
		vv.addElement(value);

		this.getBackend().store(v, vv);
	}

	public Vector<Integer> getIds() {
		Vector<Integer> propertyIds = this.getBackend().getIds();

		// A null id list becomes empty so callers can enumerate it without a check, and the
		// constructors' loops then run zero times.
		if (propertyIds == null) {
			propertyIds = new Vector<Integer>();
		}

		return propertyIds;
	}
}
