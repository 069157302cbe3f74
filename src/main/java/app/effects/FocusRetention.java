/*
 * Int code wrapper compared by value, where 0 prints as Immediately and 1 as WhileFocused.
 */
package app.effects;

public final class FocusRetention {
    public final int value;

    public FocusRetention(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FocusRetention) && this.value == ((FocusRetention) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int i = this.value;
        if (i == 0) {
            return "Immediately";
        }
        if (i == 1) {
            return "WhileFocused";
        }
        // Any other value makes toString throw IllegalStateException, though construction accepts
        // it.
        throw new IllegalStateException(("invalid value: " + i).toString());
    }
}
