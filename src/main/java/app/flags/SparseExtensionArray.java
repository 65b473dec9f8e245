/*
 * Maps integer tags to FieldValue entries through two parallel arrays, where only the first size
 * slots are in use. The constructor rounds the requested capacity with a power-of-two rule.
 * equals, hashCode and clone walk only the used slots, position by position, and hand each entry's
 * work to FieldValue.
 */
package app.flags;

import java.util.ArrayList;

public final class SparseExtensionArray implements Cloneable {
    public int[] tags;
    public FieldValue[] values;
    public int size;

    static {
        new ArrayList<>();
    }

    public SparseExtensionArray() {
        this(10);
    }

    /**
     * The capacity is multiplied by 4, raised to the first 2^k - 12 (k from 4 to 31) that is not
     * below it, then divided by 4. For example, 10 gives 40, then 52, so 13 slots; 3 gives 12,
     * then 20, so 5 slots; 0 gives 1 slot.
     */
    public SparseExtensionArray(int initialCapacity) {
        int i = initialCapacity << 2;
        int i2 = 4;
        while (true) {
            if (i2 >= 32) {
                break;
            } else if (i <= (1 << i2) - 12) {
                i = (1 << i2) - 12;
                break;
            } else {
                i2++;
            }
        }
        int i3 = i / 4;
        this.tags = new int[i3];
        this.values = new FieldValue[i3];
        this.size = 0;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final int hashCode() {
        int i = 17;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Starts at 17 and folds in each used tag and its value's hash with multiplier 31, so
            // entry order changes the result.
            i = (((i * 31) + this.tags[i2]) * 31) + this.values[i2].hashCode();
        }
        return i;
    }

    @Override
    public final Object clone() {
        int i = this.size;
        // The copy's arrays are sized by the constructor's rule from size, only the first size
        // slots are filled, and each non-null entry is deep-copied.
        SparseExtensionArray sparseExtensionArray = new SparseExtensionArray(i);
        System.arraycopy(this.tags, 0, sparseExtensionArray.tags, 0, i);
        for (int i2 = 0; i2 < i; i2++) {
            if (this.values[i2] != null) {
                sparseExtensionArray.values[i2] = (FieldValue) this.values[i2].clone();
            }
        }
        sparseExtensionArray.size = i;
        return sparseExtensionArray;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SparseExtensionArray)) {
            return false;
        }
        SparseExtensionArray sparseExtensionArray = (SparseExtensionArray) o;
        if (this.size != sparseExtensionArray.size) {
            return false;
        }
        // Tags are compared slot by slot, so the same entries in another order are unequal; values
        // are compared only after every tag matches.
        int[] iArr = this.tags;
        int[] iArr2 = sparseExtensionArray.tags;
        int i = this.size;
        int i2 = 0;
        boolean z = true;
        while (true) {
            if (i2 >= i) {
                break;
            } else if (iArr[i2] != iArr2[i2]) {
                z = false;
                break;
            } else {
                i2++;
            }
        }
        if (z) {
            FieldValue[] fieldValueArr = this.values;
            FieldValue[] fieldValueArr2 = sparseExtensionArray.values;
            int i3 = this.size;
            boolean z2 = true;
            int i4 = 0;
            while (true) {
                if (i4 >= i3) {
                    return z2;
                }
                if (!fieldValueArr[i4].equals(fieldValueArr2[i4])) {
                    z2 = false;
                    break;
                }
                i4++;
            }
            return z2;
        }
        return false;
    }
}
