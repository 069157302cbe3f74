package format;

/**
 * String building helpers that the compiled Kotlin string templates call.
 */
public class FloatFormatter {
  protected FloatFormatter() {
  }

  public static String concat(String text, Object value) {
    return text + value;
  }

  public static String appendAndToString(StringBuilder builder, float value, char end) {
    return builder.append(value).append(end).toString();
  }

  /** Appends the last value and the closing character; the built string. */
  public static String appendClosing(StringBuilder builder, Object value, char end) {
    return builder.append(value).append(end).toString();
  }

  public static StringBuilder builderOf(String text) {
    return new StringBuilder(text);
  }

  /**
   * (a - b) * scale + offset.
   */
  public static float addScaledDifference(float a, float b, float scale, float offset) {
    return (a - b) * scale + offset;
  }

  /** Appends a data class's last float field and its closing character; the built string. */
  public static String appendFloat(StringBuilder builder, float value, char end) {
    return builder.append(value).append(end).toString();
  }

  /** {@link #appendFloat} under the name that StepInfo's toString calls. */
  public static String appendAndBuild(StringBuilder builder, float value, char end) {
    return appendFloat(builder, value, end);
  }

  /** Appends a data class's last int field and its closing character; the built string. */
  public static String appendInt(StringBuilder builder, int value, char end) {
    return builder.append(value).append(end).toString();
  }
}
