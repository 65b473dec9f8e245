package app.table.rule;

public class PatternComparer extends Comparer
{

	// 0 when the other value matches this value taken as a regular expression
	@Override
	public int compare(Value one, Value another) {
		if (another.getValue().toString().matches(one.getValue().toString()))
		{
			return 0;
		}
		return 1;
	}	
}
