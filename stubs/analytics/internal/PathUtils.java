package analytics.internal;

/**
 * Stand-in for the measurement library's DMA consent settings (Firebase measurement is not
 * served): the stored form and the precedence of its source (a lower number takes precedence;
 * 100 when nothing is stored). The stored form is "precedence;settings".
 */
public final class PathUtils {
    public final int precedence;
    public final String serialized;

    public PathUtils(int precedence, String serialized) {
        this.precedence = precedence;
        this.serialized = serialized;
    }

    public static PathUtils parse(String serialized) {
        if (serialized == null) {
            return new PathUtils(100, null);
        }
        int end = serialized.indexOf(';');
        try {
            return new PathUtils(Integer.parseInt(end < 0 ? serialized : serialized.substring(0, end)), serialized);
        } catch (NumberFormatException e) {
            return new PathUtils(100, serialized);
        }
    }

    /** Whether a source of the first precedence may replace one of the second. */
    public static boolean isHigherPrecedence(int proposed, int stored) {
        return proposed <= stored;
    }

    @Override
    public String toString() {
        return String.valueOf(serialized);
    }
}
