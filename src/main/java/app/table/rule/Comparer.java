/*
 * Rule that reduces a pair of Values to a single int result.
 */
package app.table.rule;

public abstract class Comparer
{
	public abstract int compare(Value one, Value another);
}
