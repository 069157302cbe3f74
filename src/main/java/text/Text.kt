package text

import androidx.compose.ui.text.AnnotatedString
import kotlin.math.max
import kotlin.math.min

// Binding (README, "The Compose binding"): Compose's text types under the files' names.

typealias AnnotatedString = androidx.compose.ui.text.AnnotatedString

typealias AnnotatedRange = androidx.compose.ui.text.AnnotatedString.Range<*>

typealias SpanStyle = androidx.compose.ui.text.SpanStyle

typealias TextStyle = androidx.compose.ui.text.TextStyle

typealias TextLayoutResult = androidx.compose.ui.text.TextLayoutResult

typealias TtsAnnotation = androidx.compose.ui.text.TtsAnnotation

@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
typealias UrlAnnotation = androidx.compose.ui.text.UrlAnnotation

val androidx.compose.ui.text.TextStyle.Companion.DEFAULT: androidx.compose.ui.text.TextStyle
    get() = Default

/** The string's TTS and URL annotations over its whole length (AnnotatedString.annotations, internal there). */
@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
val AnnotatedString.annotations: List<AnnotatedString.Range<out Any>>?
    get() = getTtsAnnotations(0, length) + getUrlAnnotations(0, length)

fun androidx.compose.ui.text.TextLayoutResult.cursorRect(offset: Int): androidx.compose.ui.geometry.Rect = getCursorRect(offset)

/** Compose text's range intersection: overlapping ranges, or one (possibly empty) range inside the other. */
object Ranges {
    @JvmStatic
    fun intersect(lStart: Int, lEnd: Int, rStart: Int, rEnd: Int): Boolean =
        max(lStart, rStart) < min(lEnd, rEnd) || contains(lStart, lEnd, rStart, rEnd) || contains(rStart, rEnd, lStart, lEnd)

    private fun contains(baseStart: Int, baseEnd: Int, targetStart: Int, targetEnd: Int): Boolean =
        (baseStart <= targetStart && targetEnd <= baseEnd) &&
            (baseEnd != targetEnd || (targetStart == targetEnd) == (baseStart == baseEnd))
}

/** The sheets' names for an annotated text and one of its annotation ranges (ui.sheet). */
typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString

typealias AnnotationRange = androidx.compose.ui.text.AnnotatedString.Range<*>

/** AnnotatedString.getStringAnnotations(tag, start, end) in the argument order the sheet calls it. */
fun androidx.compose.ui.text.AnnotatedString.getAnnotations(start: Int, end: Int, tag: String): List<androidx.compose.ui.text.AnnotatedString.Range<String>> =
    getStringAnnotations(tag, start, end)

/** Compose's TextFieldValue as app.actions2's timeline lambda names it. */
typealias TextValue = androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue(text, selection) in compiled form: the defaults mask's bit 4 leaves no composition. */
fun TextValue(text: String, selection: androidx.compose.ui.text.TextRange, @Suppress("UNUSED_PARAMETER") defaults: Int) =
    androidx.compose.ui.text.input.TextFieldValue(text, selection)
