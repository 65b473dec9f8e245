/*
 * Returns another.compareTo(one) unchanged, so the sign follows another's compareTo.
 */
package app.table.rule;

public class PlainComparer extends Comparer
{

	@Override
	public int compare(Value one, Value another) {
		return another.compareTo(one);
	}	
}
