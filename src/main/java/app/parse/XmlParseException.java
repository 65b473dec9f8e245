package app.parse;

import org.xml.sax.SAXException;

public class XmlParseException extends SAXException 
{
	
	public XmlParseException(String message) 
    {
        super(message);
    }

    public XmlParseException(String message, Exception cause) 
    {
        super(message, cause);
    }

}
