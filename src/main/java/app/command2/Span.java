/*
 * Holds a slice of a string between inclusive start and end positions, along with that slice's
 * text and an index, and prints all four fields.
 */
package app.command2;

/**
 * Class which represents a span.
 * 
 */
public class Span {
	public int start = 0;
	public int end = 0;
	public String text = null;	//	 string text
	public int index = 0;

	public Span(String s, int start, int end, int index) {
		this.start = start;
		this.end = end;
		this.index = index;

		// The end is inclusive: for "abcd" with start 1 and end 2, text is "bc"; when end is not
		// below the length, text stays null.
		if(end < s.length()) {
			this.text = s.substring(start, end + 1);
		}
	}
	
	/**
	 * Each field follows its own label; a null text prints as "null".
	 */
	public String toString() {
		String fnl = "";
		int a;
		int a1;
		int a2;
		int a3;
		
		fnl += b.r.a_2.a_3.b((a = b.r.a_2.a_3.a()) * 5 % a != 0 ? b.r.a_2.a_3.o("", 47) : "", 4) + this.start;
		fnl += b.r.a_2.a_3.b((a1 = b.r.a_2.a_3.a()) * 2 % a1 == 0 ? "" : b.r.a_2.a_3.m(86, 15, ""), 5) + this.end;
		fnl += b.r.a_2.a_3.b((a2 = b.r.a_2.a_3.a()) * 3 % a2 != 0 ? b.r.a_2.a_3.d(9, 41, "") : "", 5) + this.text;
		fnl += b.r.a_2.a_3.b((a3 = b.r.a_2.a_3.a()) * 2 % a3 == 0 ? "" : b.r.a_2.a_3.m(66, 105, ""), 3) + this.index;
		fnl += "";
		
		return fnl;
	}
}
