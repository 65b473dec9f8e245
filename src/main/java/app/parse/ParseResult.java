package app.parse;

public class ParseResult 
{
	public long value;
	public int endIndex;
	
	public ParseResult(long value, int endIndex) 
	{
		this.value = value;
		this.endIndex = endIndex;
	}

	/**
	 * Parses an int from a string
	 *
	 * @param string the String to parse
	 * @param offset the character offset to start each parse
	 * @param max the character offset to stop each parse
	 * @param negativeNumber true to accept a leading '+' or '-' sign.
	 * @return A ParseResult object containing the parsed long value and endIndex
	 *         (the index where parsing stopped), or null if no digits were found
	 *         or the value does not fit in an int
	 */
	public static ParseResult parse(String string, int offset, int max, boolean negativeNumber) 
	{
		int index = offset;
		if (index >= max) 
		{
			return null;
		}

		long result = 0L;
		boolean negative;

		if (negativeNumber) 
		{
			char firstChar = string.charAt(index);
			
			if (firstChar == '-') 
			{
				negative = true;
				index++;
			} 
			else if (firstChar == '+') 
			{
				negative = false;
				index++;
			} 
			else 
			{
				negative = false;
			}
		} 
		else 
		{
			negative = false;
		}

		int digitsStart = index;
		for (; index < max; index++) 
		{
			char digit = string.charAt(index);
			if (digit < '0' || digit > '9') 
			{
				break;
			}

			if (negative) 
			{
				result = result * 10 - (digit - '0');
				if (result < Integer.MIN_VALUE) 
				{
					return null;
				}
			} 
			else 
			{
				result = result * 10 + (digit - '0');
				if (result > Integer.MAX_VALUE) 
				{
					return null;
				}
			}
		}

		if (index == digitsStart) 
		{
			return null;
		}

		return new ParseResult(result, index);
	}
}
