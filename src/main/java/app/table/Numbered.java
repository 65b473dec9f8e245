/*
 * Base class holding the integer key shared by keyed table items.
 */
package app.table;

public class Numbered {
	public int key;
}
