package format;

/**
 * String building helpers that the compiled Kotlin string templates call.
 */
public final class FloatFormatter {
  private FloatFormatter() {
  }

  public static String concat(String text, Object value) {
    return text + value;
  }

  public static String appendAndToString(StringBuilder builder, float value, char end) {
    return builder.append(value).append(end).toString();
  }

  public static StringBuilder builderOf(String text) {
    return new StringBuilder(text);
  }
}
