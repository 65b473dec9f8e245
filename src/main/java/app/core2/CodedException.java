/*
 * Unchecked exception that carries a numeric code along with its message.
 */
package app.core2;

public class CodedException extends RuntimeException {

	public int code;
	
	public CodedException(int code, String message) {
		super(message);
		this.code = code;
	}
}
