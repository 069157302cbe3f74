package text

import app.sdk.helpers.SdkUtils

/** The text range lookup under the text colour call's name: SdkUtils.findGraphemeRange. */
object TextIndices {
    fun toNativeRange(text: CharSequence, start: Int, end: Int): Pair<Int, Int> = SdkUtils.findGraphemeRange(text, start, end)
}
