/*
 * Marker interface that declares no methods for implementers to provide.
 */
package app.contract;

public interface ComponentContract {

}
