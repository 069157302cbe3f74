@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.text

import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.findParagraphByIndex

// Binding (README, "The Compose binding"): Compose UI text's laid-out paragraphs (Kotlin-internal
// there) and its text ranges.

typealias ParagraphSlot = ParagraphInfo

/** A global offset as an offset in this paragraph. */
fun ParagraphInfo.toLocal(index: Int): Int = index.toLocalIndex()

/** The paragraphs of a multi-paragraph layout. */
val MultiParagraph.infos: List<ParagraphInfo>
    get() = paragraphInfoList

val MultiParagraphIntrinsics.source: androidx.compose.ui.text.AnnotatedString
    get() = annotatedString

val androidx.compose.ui.text.TextLayoutResult.paragraphs: MultiParagraph
    get() = multiParagraph

/** The characters that the paragraph lays out. */
val Paragraph.chars: CharSequence
    get() = (this as AndroidParagraph).charSequence

/** The paragraph's platform text layout. */
val Paragraph.layout: TextLayout
    get() = (this as AndroidParagraph).layout

val TextLayout.textLayout: android.text.Layout
    get() = this.layout

/** A packed text range's bits (start in the high 32, end in the low 32), masked. */
infix fun TextRange.and(mask: Long): Long = ((start.toLong() shl 32) or (end.toLong() and 0xffffffffL)) and mask

object RangeSupport {
    fun isCollapsed(range: TextRange): Boolean = range.collapsed

    fun min(range: TextRange): Int = range.min

    fun max(range: TextRange): Int = range.max

    /** The index of the paragraph that holds the offset. */
    fun paragraphIndex(offset: Int, infos: List<ParagraphInfo>): Int = findParagraphByIndex(infos, offset)
}
