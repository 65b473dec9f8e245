/*
 * Holds one command token, made of a kind character, its text, a PageState source, a suffix and
 * optional Tagged info, and can convert its text to a number or print it.
 */
package app.command2;

/**
 * Class which represents a command token.
 * 
 */
public class Token {
	public char kind = '\0';	//	 token code
	public String text = null;	//	 text
	public PageState source = null;	//	 source
	public String suffix = "";	//	 suffix
	public app.command2.Tagged info = null;	//	 additional info
	
	public Token(char kind, String text, PageState source, String suffix, app.command2.Tagged info) {
		this.kind = kind;
		this.text = text;
		this.source = source;
		this.suffix = suffix;
		this.info = info;
	}

	/**
	 * Parses text as a decimal int and boxes it: "42" gives 42, while "4x", an out-of-range number
	 * or null text reaches the catch, which throws AuthException2 carrying the text and the
	 * parser's message, so null is never returned.
	 */
	public Integer toInt() {
		Integer fnl = null;

		try
		{
			fnl = Integer.parseInt(this.text);
		}
		catch(Exception ex)
		{
			int r;
			int r1;
			int r2;
			throw new app.error2.AuthException2(0, 
					b.r.a_2.a_3.s(2, (r = b.r.a_2.a_3.r()) * 4 % r == 0 ? "" : b.r.a_2.a_3.o("", 56)), 
					b.r.a_2.a_3.s(2, (r1 = b.r.a_2.a_3.r()) * 5 % r1 == 0 ? "" : b.r.a_2.a_3.b("", 78)) + 
							this.text + 
							b.r.a_2.a_3.s(3, (r2 = b.r.a_2.a_3.r()) * 5 % r2 != 0 ? b.r.a_2.a_3.q("", 56, 40) : "") +
							ex.getMessage());
		}

		return fnl;
	}
	
	/**
	 * Prints kind, text, suffix and then source, in that order, with source rendered through
	 * PageState's toString and a null shown as "null".
	 */
	public String toString() {
		String fnl = "";
		int a1;
		int a2;
		int a3;
		int a4;
		
		fnl += b.r.a_2.a_3.b((a1 = b.r.a_2.a_3.a()) * 5 % a1 != 0 ? b.r.a_2.a_3.s(74, "") : "", 1) + this.kind;
		fnl += b.r.a_2.a_3.b((a2 = b.r.a_2.a_3.a()) * 3 % a2 != 0 ? b.r.a_2.a_3.g("", 78, 68) : "", 4) + this.text;
		fnl += b.r.a_2.a_3.b((a3 = b.r.a_2.a_3.a()) * 3 % a3 == 0 ? "" : b.r.a_2.a_3.m(9, 97, ""), 4) + this.suffix;
		fnl += b.r.a_2.a_3.b((a4 = b.r.a_2.a_3.a()) * 2 % a4 == 0 ? "" : b.r.a_2.a_3.u(14, ""), 5) + this.source;
		fnl += "";
		
		return fnl;
	}
}
