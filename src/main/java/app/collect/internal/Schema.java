/*
 * Per-message-type operations: creation, equality, hashing, merging, clearing, size, writing
 * through a FieldWriter and parsing from a FieldReader.
 */
package app.collect.internal;

public interface Schema<T> {

  boolean isInitialized(T message);

  boolean isEqual(T l, T r);

  T newInstance();

  int hashOf(T message);

  void mergeInto(T message, T from);

  void clearMessage(T message);

  void writeTo(T message, FieldWriter writer);

  void parseFrom(T message, FieldReader reader, ExtensionRegistry extensionRegistry)
      throws ProtoParseException;

  int sizeOf(T message);
}
