/*
 * Turns plain arguments into material3's Text, for a String or an AnnotatedString, and material3's
 * Icon. The plain arguments are Long-packed colours and text units, an Int overflow code, untyped
 * objects and an int mask. For each parameter, a set mask bit, and for some parameters also a
 * null, chooses the library's default. Otherwise the value is unpacked with Color or textUnit, or
 * cast to its type. isDefault is the shared bit test.
 */
package compat

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Binding (README, "The Compose binding"): material3's Text and Icon with every parameter, as the
// compiled-form files call them: value classes as their packed values, and the defaults mask of
// the compiled call (bit n set: parameter n takes its default).

/** A packed TextUnit: the unit in bits 32-39 (1 sp, 2 em), the value's float bits below. */
private fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    // E.g. packed 0x1_4180_0000: bits 32-39 give 1, and the low 32 bits are the float 16f, so the
    // result is 16.sp. Any other unit code gives Unspecified.
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/**
 * Index n tests bit n; text counts as index 0, so defaults = 0b110 defaults the modifier and the
 * colour.
 */
private fun isDefault(defaults: Int, index: Int): Boolean = (defaults and (1 shl index)) != 0

/**
 * A wrongly typed untyped argument fails its cast with ClassCastException when this is composed.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TextFullCall(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
    defaults: Int,
) {
    // Arguments are positional, so their order must match material3 Text's String overload.
    Text(
        text,
        if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
        if (isDefault(defaults, 2)) Color.Unspecified else Color(color.toULong()),
        if (isDefault(defaults, 3)) TextUnit.Unspecified else textUnit(fontSize),
        if (isDefault(defaults, 4)) null else fontStyle as FontStyle?,
        if (isDefault(defaults, 5)) null else fontWeight as FontWeight?,
        if (isDefault(defaults, 6)) null else fontFamily as FontFamily?,
        if (isDefault(defaults, 7)) TextUnit.Unspecified else textUnit(letterSpacing),
        if (isDefault(defaults, 8)) null else textDecoration as TextDecoration?,
        if (isDefault(defaults, 9)) null else textAlign as TextAlign?,
        if (isDefault(defaults, 10)) TextUnit.Unspecified else textUnit(lineHeight),
        when {
            // A set bit 11 and any overflow code other than 2 or 3 give Clip; e.g. overflow 2 with
            // bit 11 clear gives Ellipsis.
            isDefault(defaults, 11) -> TextOverflow.Clip
            overflow == 2 -> TextOverflow.Ellipsis
            overflow == 3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        },
        if (isDefault(defaults, 12)) true else softWrap,
        if (isDefault(defaults, 13)) Int.MAX_VALUE else maxLines,
        if (isDefault(defaults, 14)) 1 else minLines,
        if (isDefault(defaults, 15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
        if (isDefault(defaults, 16) || style == null) LocalTextStyle.current else style,
    )
}

/** material3's Text of an AnnotatedString, with its inline content map before onTextLayout. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AnnotatedTextFullCall(
    text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?,
    style: TextStyle?, defaults: Int,
) {
    // Here index 15 is inlineContent, 16 onTextLayout and 17 style. Unlike TextFullCall, a null
    // inline map becomes an empty map and a null onTextLayout becomes a no-op lambda, because this
    // overload takes neither as nullable.
    Text(
        text,
        if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
        if (isDefault(defaults, 2)) Color.Unspecified else Color(color.toULong()),
        if (isDefault(defaults, 3)) TextUnit.Unspecified else textUnit(fontSize),
        if (isDefault(defaults, 4)) null else fontStyle as FontStyle?,
        if (isDefault(defaults, 5)) null else fontWeight as FontWeight?,
        if (isDefault(defaults, 6)) null else fontFamily as FontFamily?,
        if (isDefault(defaults, 7)) TextUnit.Unspecified else textUnit(letterSpacing),
        if (isDefault(defaults, 8)) null else textDecoration as TextDecoration?,
        if (isDefault(defaults, 9)) null else textAlign as TextAlign?,
        if (isDefault(defaults, 10)) TextUnit.Unspecified else textUnit(lineHeight),
        when {
            isDefault(defaults, 11) -> TextOverflow.Clip
            overflow == 2 -> TextOverflow.Ellipsis
            overflow == 3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        },
        if (isDefault(defaults, 12)) true else softWrap,
        if (isDefault(defaults, 13)) Int.MAX_VALUE else maxLines,
        if (isDefault(defaults, 14)) 1 else minLines,
        if (isDefault(defaults, 15) || inlineContent == null) emptyMap() else inlineContent as Map<String, InlineTextContent>,
        if (isDefault(defaults, 16) || onTextLayout == null) ({}) else onTextLayout as (TextLayoutResult) -> Unit,
        if (isDefault(defaults, 17) || style == null) LocalTextStyle.current else style,
    )
}

/**
 * Bits 0 and 1 belong to the icon and the description, which have no defaults here; a null
 * modifier counts as defaulted.
 */
@Composable
fun IconCall(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, defaults: Int) {
    // A set bit 3 takes the surrounding LocalContentColor as the tint.
    Icon(
        icon,
        contentDescription,
        if (isDefault(defaults, 2) || modifier == null) Modifier else modifier,
        if (isDefault(defaults, 3)) LocalContentColor.current else Color(tint.toULong()),
    )
}
