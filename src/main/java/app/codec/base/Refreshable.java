/*
 * Declares one void, argument-free method for implementers to define on demand.
 */
package app.codec.base;

public interface Refreshable {
  void refresh();
}
