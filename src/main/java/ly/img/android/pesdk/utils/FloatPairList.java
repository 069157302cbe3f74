/*
 * A growable list of float pairs kept flat in one array, x at even and y at odd index; size counts
 * floats, so n pairs give size 2n. add() grows storage through ensureCapacity and get() copies a
 * pair back out; equals and hashCode read only the first size floats, so spare capacity never
 * affects them.
 */
package ly.img.android.pesdk.utils;

import java.util.Arrays;

public final class FloatPairList {
    public static final float[] EMPTY = new float[0];
    public int size;
    public transient float[] data;

    public FloatPairList() {
        data = EMPTY;
    }

    public final void add(float[] pair) {
        ensureCapacity(this.size + 2);
        int index = this.size;
        this.data[index] = pair[0];
        this.size = index + 2;
        this.data[index + 1] = pair[1];
    }

    public final void ensureCapacity(int minCapacity) {
        if (this.data == EMPTY) {
            // The first growth from EMPTY allocates at least 1000 floats, e.g. the first add()
            // asks for 2 and gets 1000.
            minCapacity = Math.max(1000, minCapacity);
        }
        if (minCapacity - this.data.length > 0) {
            int old = this.data.length;
            // Otherwise storage grows by half, e.g. length 1000 needing 1002 becomes 1500; if that
            // is still too small the requested size is used.
            int new_cap = old + (old >> 1);
            int new_cap2 = new_cap - minCapacity < 0 ? minCapacity : new_cap;
            // Above Integer.MAX_VALUE − 8 the size is clamped there, or to MAX_VALUE when more is
            // asked; a negative request means the int overflowed and raises OutOfMemoryError.
            if (new_cap2 - 2147483639 > 0) {
                if (minCapacity >= 0) {
                    new_cap2 = minCapacity > 2147483639 ? Integer.MAX_VALUE : 2147483639;
                } else {
                    throw new OutOfMemoryError();
                }
            }
            this.data = Arrays.copyOf(this.data, new_cap2);
        }
    }

    public final void get(int index, float[] pair) {
        int size2 = this.size;
        // index counts pairs and is checked against size / 2, e.g. size 6 allows 0 to 2.
        if (index >= size2 >> 1) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size2);
        }
        int i = index << 1;
        pair[0] = this.data[i];
        pair[1] = this.data[i + 1];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FloatPairList)) {
            return false;
        }
        FloatPairList other = (FloatPairList) obj;
        return this.size == other.size && Arrays.equals(Arrays.copyOf(this.data, this.size), Arrays.copyOf(other.data, other.size));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(Arrays.copyOf(this.data, this.size));
    }

    public FloatPairList(int i) {
        data = EMPTY;
    }
}
