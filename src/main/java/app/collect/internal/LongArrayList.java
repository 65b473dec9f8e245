/*
 * A growable list of primitive longs that satisfies ProtoList by boxing at the Object-facing
 * methods (get, set, add, remove) and working on raw longs in getLong and addLong. Every mutator
 * first calls ensureMutable and then bumps modCount, and index checks share outOfBoundsMessage.
 * addAll and equals take a direct array path when the other side is also a LongArrayList and defer
 * to the superclass otherwise.
 */
package app.collect.internal;

import app.flags.Marker;
import app.flags.ProtoList;
import app.flags.ProtoUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/** An implementation of {@link ProtoList} for longs. */
public final class LongArrayList extends BaseComponent implements ProtoList, Marker, RandomAccess {

  /**
   * Backing store; only the first size slots hold elements, and the rest is spare capacity.
   */
  public long[] array;
  public int size;

  static 
  {
    (new LongArrayList()).mutable = false;
  }

  public LongArrayList() {
    super();
    long initial[] = new long[10];
    array = initial;
    size = 0;
  }
  
  /**
   * Adopts the given array as the backing store without copying it, treating its first i slots as
   * the contents.
   */
  public LongArrayList(long[] aL, int i) {
    array = aL;
    size = i;
  }

  @Override
  public final void removeRange(int i, int i1) {
        ensureMutable();
        // Number of removed elements; for example, removeRange(2, 5) on a list of 8 copies the 3
        // tail elements from index 5 down to index 2, leaving size 5.
        int j = i1-i;
        if(i1 < i) {
            int n;
            throw new IndexOutOfBoundsException(b.r.a_2.a_3.o((n = b.r.a_2.a_3.n()) * 5 % n == 0 ? "" : 
              b.r.a_2.a_3.o("", 47), 2));
        }
        System.arraycopy(array, i1, array, i, size - i1);
        size -= j;
        modCount++;
    }

  public final void checkIndex(int i) {
    if (i < 0 || i >= size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
    }
  }

  public final boolean equals(Object obj) {
    if (this == obj)
     return true;
    // Other list types are compared by the superclass; for two LongArrayLists only the first size
    // slots are compared, so spare capacity never affects equality.
    if (!(obj instanceof LongArrayList))
        return super.equals(obj);

    LongArrayList elayListEmpty = (LongArrayList) obj;
    if(size != elayListEmpty.size)
        return false;
    long l1[] = elayListEmpty.array;
    for(int i1 = 0; i1 <size; i1++)
    {
        if(array[i1] != l1[i1])
            return false;
    }

    return true;
  }

  /**
   * Builds the message from a fixed prefix, the offending index, a second text piece and the
   * current size.
   */
  public final String outOfBoundsMessage(int i) {
    int j;
    j = size;
  StringBuilder ss = new StringBuilder(15 + 10 + 10);
    int n = b.r.a_2.a_3.n();
    ss.append(b.r.a_2.a_3.o(n * 3 % n == 0 ? "" : b.r.a_2.a_3.
    i(113,44, ""), 4)).append(i);
    int n1 = b.r.a_2.a_3.n();
    return ss.append(b.r.a_2.a_3.o(n1 * 3 % n1 == 0 ? "" : b.r.a_2.a_3.q("", 87, 9), 4))
        .append(j).toString();
  }

  public final void add(int i, Object obj) {
      addLong(i, (Long)obj);
  }

  @Override
  public final boolean addAll(Collection collection) {
    ensureMutable();
    ProtoUtil.checkNotNull(collection);
    // Only a LongArrayList source can be bulk-copied straight from its backing array.
    if (!(collection instanceof LongArrayList)) {
      return super.addAll(collection);
    }
    LongArrayList elayListEmpty = (LongArrayList) collection;
    int i1 = elayListEmpty.size;
    if (i1 == 0) {
      return false;
    }
    // Rejects growth past Integer.MAX_VALUE before size + i1 can overflow.
    int j1 = Integer.MAX_VALUE - size;
    if (j1 < i1) {
      throw new OutOfMemoryError();
    }
    int k1 = size + i1;
    // Grows to the exact required length; for example, size 10 plus 5 incoming with capacity 10
    // gives a 15-slot array.
    if (k1 > array.length) {
      array = Arrays.copyOf(array, k1);
    }
    System.arraycopy(elayListEmpty.array, 0, array, size, elayListEmpty.size);
    size = k1;
    modCount++;
    return true;
  }

  public final long getLong(int i) {
    checkIndex(i);
    return array[i];
  }

  @Override
  public final int hashCode() {
    int j1 = 1;
    for (int i1 = 0; i1 < size; i1++) {
      j1 = (j1 * 31) + ProtoUtil.hashLong(array[i1]);
    }
    return j1;
  }

  @Override
  public final ProtoList mutableCopyWithCapacity(int i) {
    // The requested capacity must hold every current element; the copy keeps size and pads or
    // trims the array to length i.
    if (i < size) {
      throw new IllegalArgumentException();
    }
    return new LongArrayList(Arrays.copyOf(array, i), size);
  }

  public final Object get(int i) {
      return Long.valueOf(getLong(i));
  }

  public final Object remove(int i) {
    ensureMutable();
    checkIndex(i);
    long l1 = array[i];
    if (i < size - 1) {
      System.arraycopy(array, i + 1, array, i, size - i - 1);
    }
    size--;
    modCount++;
    return Long.valueOf(l1);
  }
  
  public final boolean remove(Object obj)
  {
        ensureMutable();
        int i1 = 0;
        do
        {
        	if(i1 >= size) break;
            // array[i1] is boxed to a Long here, so only a non-null Long argument can match, and
            // only the first matching element is removed.
            if(obj.equals(array[i1]))
            {
                System.arraycopy(array, i1 + 1, array, i1, size - i1 - 1);
                size--;
                modCount++;
                return true;
            }
            i1++;
        }while (true);       
        return false;
    }

  public final Object set(int i, Object obj) {
    // The cast runs before ensureMutable, so a non-Long argument fails with ClassCastException
    // even on an immutable list.
    long longValue = ((Long)obj).longValue();
    ensureMutable();
    checkIndex(i);
    long l1 = array[i];
    array[i] = longValue;
    return Long.valueOf(l1);
  }

  public final int size() {
    return size;
  }

  public final void addLong(int i, long l1) {
    ensureMutable();
    // i may equal size, which appends at the end.
    if (i < 0 || i > size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
    }
    if (size < array.length) {
      System.arraycopy(array, i, array, i + 1, size - i);
    } else {
      // Grows by about half plus one (size 10 becomes 16) and copies the prefix and suffix around
      // the gap at i in one pass.
      long[] grown = new long[((size * 3) / 2) + 1];
      System.arraycopy(array, 0, grown, 0, i);
      System.arraycopy(array, i, grown, i + 1, size - i);
      this.array = grown;
    }
    array[i] = l1;
    size++;
    modCount++;
  }
}
