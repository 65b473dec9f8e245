/*
 * Value that pads text of length 6 or 8 with strings from DataStrings and compares texts
 * lexicographically.
 */
package app.table.rule;

import util.text.cipher.DataStrings;

public class TextValue extends Value
{

	public TextValue(String text)
	{
		super(text);
	}
	
	@Override
	public int compareTo( Value other) 
	{
		// The result is other's text compared with this text, so this "b" against other "a" is
		// negative.
		String one = getValue().toString();
		String secnd = other.getValue().toString();
		return secnd.compareTo(one);
	}

	@Override
	public Object getValue() 
	{
		int seed;
		// The padded text is stored back into text, so later calls and isValid see the new value
		// and length.
		if( text.length()==6 )
		{
			String str = new StringBuilder(DataStrings.b((seed = DataStrings.a()) * 3 % seed == 0 ? ""
					: DataStrings.g("", 44, 32), 4)).toString();
			text = str + text;
		}
		else if( text.length()==8 )
		{
			StringBuilder str = new StringBuilder();
			str.append(text);
			seed = DataStrings.a();
			str.append(DataStrings.b(seed * 3 % seed == 0 ? "" : DataStrings.i(111, 28, ""), 5));
			text = str.toString();
		}
		return text;
	}

	@Override
	public boolean isValid()
	{
		int seed = DataStrings.p();
		return text.matches(DataStrings.q(seed * 2 % seed == 0 ? ""
				: DataStrings.m(91, 56, ""), 5, 25));
	}

}
