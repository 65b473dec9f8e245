/*
 * Value that uses its text as is; any non-null text is valid.
 */
package app.table.rule;

public class RawValue extends Value
{

	public RawValue(String text)
	{
		super(text);
	}
	
	/**
	 * Compares the other value's text with this raw text.
	 */
	@Override
	public int compareTo(Value other) 
	{
		// The order is reversed: this "b" against other "a" gives a negative result.
		String one = other.getValue().toString();
		String secnd = text.toString();
		return one.compareTo(secnd);
	}

	@Override
	public Object getValue() 
	{
		return text;
	}

	@Override
	public boolean isValid() {
		if(text==null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
}
