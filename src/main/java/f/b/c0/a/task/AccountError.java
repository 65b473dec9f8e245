package f.b.c0.a.task;

/** The error codes that the account manager reports to its listeners. */
public enum AccountError {
	SERVICE_UNAVAILABLE(1),
	NOT_SUPPORTED(2),
	INVALID_VALUE(3),
	MISSING_ARGUMENT(4);

	public final int code;

	AccountError(int code) {
		this.code = code;
	}
}
