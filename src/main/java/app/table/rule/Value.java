/*
 * Base for typed cell values: keeps the source text, which subclasses parse, compare and validate.
 */
package app.table.rule;

public abstract class Value
{
	public String text;
	
	public Value(String source)
	{
		text = source;
	}
	
	public abstract int compareTo(Value another);
	
	public abstract Object getValue();
	
	public abstract boolean isValid();
}
