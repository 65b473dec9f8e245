package f.b.c0.a.model;

/** Data sent through a push provider's service. */
public class Payload {
	public String data;
}
