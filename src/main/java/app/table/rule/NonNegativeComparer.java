/*
 * Returns 1 when another.compareTo(one) is zero or positive, else 0.
 */
package app.table.rule;

public class NonNegativeComparer extends Comparer {

	@Override
	public int compare(Value one, Value another) {
		int result = another.compareTo(one);
		result = result < 0 ? 0 : 1;
		return result;
	}	
}
