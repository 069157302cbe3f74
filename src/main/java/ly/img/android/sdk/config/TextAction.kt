package ly.img.android.sdk.config

/** The text tool's options that a configuration lists. */
enum class TextAction {
  ALIGNMENT,

  BACKGROUNDCOLOR,

  COLOR,

  DURATION,

  FONT;
}
