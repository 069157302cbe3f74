package strings;

import kotlin.text.StringsKt;

/** Binding (README, "Runtime names"): kotlin-stdlib's string functions in their compiled defaults-mask form. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * StringsKt.lastIndexOf(char, startIndex, ignoreCase = false) with the defaults mask: bit 2
     * leaves startIndex at the last index.
     */
    public static int lastIndexOf(CharSequence text, char c, int startIndex, int defaults) {
        int start = (defaults & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex;
        return StringsKt.lastIndexOf(text, c, start, false);
    }

    /** CharSequence.isEmpty(): whether the text has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }
}
