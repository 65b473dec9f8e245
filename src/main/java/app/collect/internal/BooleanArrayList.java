/*
 * Stores a list of booleans in a primitive array plus a separate count, so only slots 0 to size -
 * 1 hold elements and later slots are spare capacity. Every mutator first calls ensureMutable,
 * checks indexes against size, shifts elements with System.arraycopy and bumps modCount; set alone
 * leaves modCount unchanged. Boxed Boolean arguments from the List interface are unboxed and
 * routed to the primitive paths, such as add going through insertAt. addAll and equals read
 * another instance's array and size fields directly, so no elements are boxed on those paths.
 */
package app.collect.internal;

import app.flags.Marker;
import app.flags.ProtoList;
import app.flags.ProtoUtil;

import core.text.decode.StringDecoder;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/** An implementation of {@link ProtoList} which uses a primitive {@code boolean} array. */
public final class BooleanArrayList extends BaseComponent<Boolean>
        implements ProtoList<Boolean>, RandomAccess, Marker {

    static {
        new BooleanArrayList().mutable = false;
    }

    /** The backing store for the list. */
    public boolean[] array;

    /**
     * The size of the list distinct from the length of the array. That is, it is the number of
     * elements set in the list.
     */
    public int size;

    /** Constructs a new mutable {@code BooleanArrayList} with default capacity. */
    public BooleanArrayList() {
        // Starts with ten spare slots; insertAt grows the array once all of them are used.
        array = new boolean[10];
        size = 0;
    }

    /**
     * Adopts the given array itself rather than a copy, so writes through either reference are
     * seen by both; array.length must be at least size for the bounds checks to stay within the
     * array.
     */
    public BooleanArrayList(boolean[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public ProtoList<Boolean> mutableCopyWithCapacity(int capacity) {
        // A capacity below size would let Arrays.copyOf drop elements, so it is rejected; a larger
        // one pads with false, e.g. size 3 and capacity 8 gives an 8-slot array holding 3
        // elements.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new BooleanArrayList(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public void add(int index, Boolean element) {
        // Unboxing happens before any check, so a null element throws here before insertAt checks
        // mutability or the index.
        insertAt(index, element.booleanValue());
    }

    @Override
    public boolean addAll(Collection<? extends Boolean> c) {
        ensureMutable();

        ProtoUtil.checkNotNull(c);

        // We specialize when adding another BooleanArrayList to avoid boxing elements.
        if (!(c instanceof BooleanArrayList)) {
            // Other collections go through the base class's element-by-element boxed path.
            return super.addAll(c);
        }

        BooleanArrayList list = (BooleanArrayList) c;
        // An empty source leaves the list and modCount untouched and reports no change.
        if (list.size == 0) {
            return false;
        }

        // Computed as headroom so the check itself cannot overflow; e.g. size Integer.MAX_VALUE -
        // 2 leaves headroom 2, so adding a 3-element list throws.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        // Grows to exactly the combined size, not by the 1.5x factor insertAt uses, so the next
        // single insert resizes again.
        if (newSize > array.length) {
            array = Arrays.copyOf(array, newSize);
        }

        // Copies only the source's live elements, placing them right after this list's last
        // element.
        System.arraycopy(list.array, 0, array, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public Boolean get(int index) {
        // Bounds are checked against size, not array.length, so spare slots past the end are never
        // returned.
        checkIndex(index);

        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Boolean set(int index, Boolean element) {
        // Unboxed first, so a null element throws before the mutability check.
        boolean newValue = element.booleanValue();
        ensureMutable();

        checkIndex(index);

        boolean previousValue = array[index];
        array[index] = newValue;
        // Only a value changes, so modCount stays as it is, unlike the structural changes
        // elsewhere.
        return previousValue;
    }

    @Override
    public boolean remove(Object o) {
        ensureMutable();

        for (int i = 0; i < size; i++) {
            // Each primitive is boxed for the comparison, so only an equal Boolean matches; the
            // first match is removed and any later duplicates stay.
            if (o.equals(array[i])) {
                // Shifts the tail left by one over slot i; the last old slot keeps its stale value
                // but lies beyond the new size.
                System.arraycopy(array, i + 1, array, i, size - i - 1);
                size--;
                modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public Boolean remove(int index) {
        ensureMutable();

        checkIndex(index);
        boolean value = array[index];
        // Removing the last element needs no shift; dropping size is enough.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }

        size--;
        modCount++;
        return value;
    }

    public void insertAt(int index, boolean element) {
        ensureMutable();
        // Unlike checkIndex, index equal to size is allowed, which appends.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }

        if (size < array.length) {
            // Shift everything over to make room
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // Resize to 1.5x the size
            int length = ((size * 3) / 2) + 1;
            // E.g. a full 10-slot array grows to (10 * 3) / 2 + 1 = 16, and a zero-length array
            // grows to 1.
            boolean[] newArray = new boolean[length];

            // Copy the first part directly
            System.arraycopy(array, 0, newArray, 0, index);

            // Copy the rest shifted over by one to make room
            System.arraycopy(array, index, newArray, index + 1, size - index);
            array = newArray;
        }

        // Both branches leave slot index free, so this write cannot overwrite a kept element.
        array[index] = element;
        size++;
        modCount++;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureMutable();

        // The message text comes from decoded strings; an equal pair of indexes shifts nothing but
        // still bumps modCount.
        if (toIndex < fromIndex) {
            int nonce = StringDecoder.nonce();
            throw new IndexOutOfBoundsException(StringDecoder.decodeAt(30, 4,
                    nonce * 5 % nonce != 0 ? StringDecoder.decryptAt(92, 81, "")
                    : ""));
        }

        // Slides the elements from toIndex onward down to fromIndex; e.g. size 6 with range 1 to 3
        // moves slots 3 to 5 into 1 to 3, and size becomes 4.
        System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    /**
     * Valid positions run from 0 to size - 1; get, set and remove rely on this.
     */
    public void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public String outOfBoundsMessage(int index) {
        int size = this.size;
        // The message joins two decoded text pieces with the index and the size, in that order; 35
        // is only the builder's starting capacity.
        StringBuilder builder = new StringBuilder(35);
        int salt = StringDecoder.salt();
        StringBuilder message = builder.append(StringDecoder.reveal(2,
                salt * 5 % salt != 0 ? StringDecoder.reveal(70, "") : "")).append(index);
        int salt1 = StringDecoder.salt();
        return message.append(StringDecoder.reveal(2, salt1 * 5 % salt1 == 0 ? "" : StringDecoder.restore("", 82)))
                .append(size).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BooleanArrayList)) {
            // Other list types fall back to the base class comparison.
            return super.equals(o);
        }
        BooleanArrayList other = (BooleanArrayList) o;
        if (size != other.size) {
            return false;
        }

        boolean[] arr = other.array;
        // Only the first size slots are compared, so whatever the spare capacity holds never
        // affects equality.
        for (int i = 0; i < size; i++) {
            if (array[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds each element in order with multiplier 31, so the result depends on values and
        // positions and ignores spare slots, in line with equals.
        for (int i = 0; i < size; i++) {
            result = (31 * result) + ProtoUtil.hashBoolean(array[i]);
        }
        return result;
    }
}
