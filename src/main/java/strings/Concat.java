package strings;

/** String concatenation under the name that Java callers call it by. */
public final class Concat {
    private Concat() {
    }

    public static String of(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
