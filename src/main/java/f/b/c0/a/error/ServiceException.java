package f.b.c0.a.error;

/** Thrown when no push provider's service can be used. */
public class ServiceException extends Exception {
}
