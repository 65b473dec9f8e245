/*
 * Random-access list that can be frozen in place or copied into a mutable list with a requested
 * capacity.
 */
package app.flags;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList<E> extends List<E>, RandomAccess {
  boolean isMutable();

  void makeImmutable();

  ProtoList<E> mutableCopyWithCapacity(int capacity);
}
