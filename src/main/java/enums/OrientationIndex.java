package enums;

/** The split layout's orientation (an int enum, 1-based): its index among the values. */
public final class OrientationIndex {
    private OrientationIndex() {
    }

    public static int indexOf(int orientation) {
        return orientation - 1;
    }
}
