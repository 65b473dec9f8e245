package app.command2;

/**
 * Holds three strings and prints each one after its own label.
 */
public class Tagged {
	public String p1 = null;
	public String p2 = null;
	public String p3 = null;
	
	public Tagged(String p1, String p2, String p3) {
		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
	}

	/**
	 * Fields are joined in the order p1, p2, p3, and any null field appears as "null".
	 */
	public String toString() {
		String fnl = "";
		int l;
		int l1;
		int l2;

		fnl += b.r.a_2.a_3.m(77, 5, (l = b.r.a_2.a_3.l()) * 3 % l == 0 ? "" : b.r.a_2.a_3.b("", 30)) + this.p1;
		fnl += b.r.a_2.a_3.m(82, 3, (l1 = b.r.a_2.a_3.l()) * 5 % l1 != 0 ? b.r.a_2.a_3.u(120, "") : "") + this.p2;
		fnl += b.r.a_2.a_3.m(82, 5, (l2 = b.r.a_2.a_3.l()) * 5 % l2 != 0 ? b.r.a_2.a_3.k("", 63, 70) : "") + this.p3;
		fnl += "";

		return fnl;
	}
}
