/*
 * Unchecked exception that carries only a numeric code and no message.
 */
package app.core2;

public class ErrorCodeException extends RuntimeException {

	public int code;

	public ErrorCodeException(int code) {
		this.code = code;
	}
}
