package app.core.api.dispatch;

/**
 * The receiver of the result of a dispatched request (a share ...); a receiver that takes a
 * result code also implements app.dispatch.DispatchHandler.
 */
public interface DispatchTarget {
}
