package analytics.internal;

/**
 * Stand-in for the measurement library's filter outcome for one index (Firebase measurement is not
 * served): the values that a filter run sets, each null when the run left it unset.
 */
public final class EditorAccess {
    private final int index;
    private final boolean replace;
    private final boolean reset;
    public Boolean overrideFlag;
    public Boolean valueFlag;
    public Long timestamp;
    public Long listValue;

    public EditorAccess(int index, boolean replace, boolean reset) {
        this.index = index;
        this.replace = replace;
        this.reset = reset;
    }

    public int getIndex() {
        return index;
    }

    public boolean isReplace() {
        return replace;
    }

    public boolean isReset() {
        return reset;
    }
}
