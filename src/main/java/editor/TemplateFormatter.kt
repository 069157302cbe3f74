/*
 * Expands date placeholders in text. The mode 1 instance finds each angle-bracketed span and hands
 * every match to the mode 0 instance, which formats the current date using the bracket contents as
 * a SimpleDateFormat pattern.
 */
package editor

import java.text.SimpleDateFormat
import java.util.Date
import ly.img.android.pesdk.backend.model.state.SaveSettings

class TemplateFormatter(
  private val mode: Int,
) : (Any) -> String {
  override fun invoke(value: Any): String = when (mode) {
    0 -> {
      val match = value as MatchResult
      if (match.groupValues.size > 1) {
        // groupValues[0] is the whole match including the brackets and [1] is the inner pattern. A
        // pattern SimpleDateFormat rejects throws IllegalArgumentException.
        SimpleDateFormat(match.groupValues[1], SaveSettings.O0).format(Date())
      } else {
        ""
      }
    }

    else -> {
      value as String
      // Every "<pattern>" is replaced by the current date in that pattern.
      value.replace(Regex("[<]([^<]*)[>]"), DATE_FORMATTER)
    }
  }

  companion object {
    @JvmField
    val DATE_FORMATTER = TemplateFormatter(0)

    @JvmField
    val PLACEHOLDER_RESOLVER = TemplateFormatter(1)
  }
}
