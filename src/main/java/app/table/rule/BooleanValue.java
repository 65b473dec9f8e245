/*
 * Value that reads its text as a boolean, with truth and validity decided by membership in fixed
 * string sets.
 */
package app.table.rule;

import util.text.cipher.DataStrings;

import java.util.Arrays;
import java.util.List;

public class BooleanValue extends Value
{
	public BooleanValue(String text)
	{
		super(text);
	}

	@Override
	public int compareTo(Value another) {
		// Both sides are cast to Boolean, so another must also yield a Boolean; true ranks above
		// false, e.g. true against false gives 1.
		boolean one = (Boolean)getValue();
		boolean other = (Boolean)another.getValue();		
		if(one && !other)
		{
			return 1;
		}
		else if(!one && other)
		{
			return -1;
		}
		return 0;		
	}
	
	@Override
	public Object getValue()
	{
		// Matching ignores case, and any text outside the listed strings reads as FALSE.
		int seed;
		if (text.equalsIgnoreCase( DataStrings.s(5,
				(seed = DataStrings.r()) * 2 % seed != 0 ? DataStrings.b("", 43) : "")))
		{
			return Boolean.TRUE;
		}
		else if (text.equalsIgnoreCase( DataStrings.s(3,
				(seed = DataStrings.r()) * 3 % seed == 0 ? "" : DataStrings.o("", 31)) ))
		{
			return Boolean.TRUE;
		}
		else if (text.equalsIgnoreCase( "" ))
		{
			return Boolean.TRUE;
		}
		else
		{
			return Boolean.FALSE;			
		}
	}

	@Override
	public boolean isValid()
	{
		int seed;
		List booleans = Arrays.asList( new String[] {
				DataStrings.d(123, 5, (seed = DataStrings.c()) * 3 % seed != 0 ? DataStrings.s(86, "") : ""),
				DataStrings.d(98, 4, (seed = DataStrings.c()) * 3 % seed == 0 ? "" : DataStrings.d(106, 119, "")),
				"",
				DataStrings.d(7, 2, (seed = DataStrings.c()) * 4 % seed == 0 ? "" : DataStrings.s(84, "")),
				DataStrings.d(7, 2, (seed = DataStrings.c()) * 2 % seed != 0 ? DataStrings.o("", 76) : ""),
				""
				} );
		
		// Uses exact, case-sensitive List.contains, unlike getValue; null text is never valid.
		if( text==null )
		{
			return false;
		}
		if( booleans.contains( text ) )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
