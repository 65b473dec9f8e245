/*
 * Value whose text is converted through CollectionFilters.prependKey and validated against a
 * pattern from DataStrings.
 */
package app.table.rule;

import app.maps.model.CollectionFilters;
import util.text.cipher.DataStrings;

public class NumericValue extends Value
{

	public NumericValue(String text)
	{
		super(text);
	}
	
	@Override
	public int compareTo(Value other) 
	{
		// Both sides are cast to Double, so other must also yield a Double.
		if((Double)getValue() < (Double)other.getValue())
		{
			return -1;
		}
		else if((Double)getValue() > (Double)other.getValue())
		{
			return 1;
		}
		return 0;
	}

	@Override
	public Object getValue() 
	{
		return CollectionFilters.prependKey( text );
	}

	@Override
	public boolean isValid()
	{
		if(text==null)
		{
			return false;
		}
		int seed = DataStrings.l();
		return text.matches(DataStrings.m(54, 4,
				seed * 5 % seed == 0 ? "" : DataStrings.s(63, "")));
	}

}
