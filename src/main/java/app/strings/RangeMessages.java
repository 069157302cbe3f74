package app.strings;

import format.FloatFormatter;

/** The string closer that the compiled string templates call, under the name the library's events give it. */
public final class RangeMessages {
    private RangeMessages() {
    }

    public static String appendClosing(StringBuilder builder, Object value, char end) {
        return FloatFormatter.appendClosing(builder, value, end);
    }
}
