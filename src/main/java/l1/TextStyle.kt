package l1

// Binding (README, "The Compose binding"): Compose text names under the obfuscated package
// l1: B_2 a TextStyle, whose c is its platform style; a platform style's b is its paragraph style,
// whose b is its emoji support match; h_2(match).a is that match's number (0 Default, 1 None, 2 All).

import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

typealias B_2 = TextStyle

val TextStyle.c: PlatformTextStyle?
    get() = platformStyle

val PlatformTextStyle.b: PlatformParagraphStyle?
    get() = paragraphStyle

val PlatformParagraphStyle.b: EmojiSupportMatch
    get() = emojiSupportMatch

fun h_2(match: EmojiSupportMatch): EmojiSupportMatch = match

val EmojiSupportMatch.a: Int
    get() = when (this) {
        EmojiSupportMatch.None -> 1
        EmojiSupportMatch.All -> 2
        else -> 0
    }

/** B_2.d: the default text style. */
val TextStyle.Companion.d: TextStyle
    get() = TextStyle.Default

/**
 * B_2.a: TextStyle.copy as the compiled calls give it (style, color, fontSize, fontWeight,
 * fontFamily, letterSpacing, lineHeight, textAlign, defaults mask); bit 5 clear takes the family.
 */
fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
    letterSpacing: Long, lineHeight: Long, textAlign: Any?, defaults: Int,
): TextStyle = if (defaults and 0x20 == 0) style.copy(fontFamily = fontFamily) else style
