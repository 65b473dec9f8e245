package app.parse;

public class FontState 
{	
	public ActionClickListener.EntryGroup entries = null;
	public FormatResult source = null;
	public String name = null;
	public ParseContext.Area primary = null;
	public String label = null;
	public ParseContext.Area secondary = null;

    // Method to check if there is at least one entry available
    public boolean hasEntries() 
    {
    	if ((this.entries == null) || (((this.entries.items != null) ? this.entries.items.size() : 0) <= 0))
    	{
    		return false;
    	}
    	return true;
    }
}
