/*
 * Callback taking a ChangeableItem; the local and remote stores implement it to persist the item.
 */
package f.b.s0.output;

import app.table.ChangeableItem;

public interface ChangeListener {
	public void onChange(ChangeableItem itemChange);
}
