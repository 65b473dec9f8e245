/*
 * Base for keyed items that serialize to text and report each change to an optional listener.
 */
package app.table;

import f.b.s0.output.ChangeListener;

public abstract class ChangeableItem extends Numbered {

	public ChangeListener listener;
	
	public abstract String serialize();

	public void notifyListener() {
		if(listener != null) {
			listener.onChange(this);
		}
	}
}
