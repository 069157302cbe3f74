// Stand-in for Firebase Performance's Optional (Firebase Performance is not served): a value that
// may be absent.
package ba;

import java.util.NoSuchElementException;

public final class d_2 {
    private final Object value;

    public d_2() {
        this.value = null;
    }

    public d_2(Object value) {
        if (value == null) {
            throw new NullPointerException("value for optional is empty.");
        }
        this.value = value;
    }

    /** The value; absent, it throws. */
    public Object a() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /** Whether a value is present. */
    public boolean b() {
        return value != null;
    }
}
