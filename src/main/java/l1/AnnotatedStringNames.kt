@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package l1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

// Binding (README, "The Compose binding"): Compose's AnnotatedString.Builder under l1.c_2 as the
// compiled form calls it: a the text it appends to (an Appendable: append(text) returns it),
// d(style) pushStyle, c(index) pop(index), e() toAnnotatedString(); w_2(...) a SpanStyle built with
// the compiled defaults mask (bit n set: parameter n takes its default).

typealias c_2 = AnnotatedString.Builder

val AnnotatedString.Builder.a: Appendable
    get() = this

fun AnnotatedString.Builder.d(style: SpanStyle): Int = pushStyle(style)

fun AnnotatedString.Builder.c(index: Int) = pop(index)

fun AnnotatedString.Builder.e(): AnnotatedString = toAnnotatedString()

fun AnnotatedString.Builder.a(style: SpanStyle, start: Int, end: Int) = addStyle(style, start, end)

private fun isDefault(mask: Int, index: Int): Boolean = (mask and (1 shl index)) != 0

/** SpanStyle's constructor: colour, font size, weight, style, synthesis, family, feature settings, letter spacing, baseline shift, geometric transform, locales, background, decoration, shadow. */
fun w_2(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, mask: Int,
): SpanStyle = SpanStyle(
    if (isDefault(mask, 0)) Color.Unspecified else Color(color.toULong()),
    if (isDefault(mask, 1)) TextUnit.Unspecified else TextUnit(fontSize),
    if (isDefault(mask, 2)) null else fontWeight as FontWeight?,
    if (isDefault(mask, 3)) null else fontStyle as FontStyle?,
    if (isDefault(mask, 4)) null else fontSynthesis as FontSynthesis?,
    if (isDefault(mask, 5)) null else fontFamily as FontFamily?,
    if (isDefault(mask, 6)) null else fontFeatureSettings,
    if (isDefault(mask, 7)) TextUnit.Unspecified else TextUnit(letterSpacing),
    if (isDefault(mask, 8)) null else baselineShift as BaselineShift?,
    if (isDefault(mask, 9)) null else textGeometricTransform as TextGeometricTransform?,
    if (isDefault(mask, 10)) null else localeList as LocaleList?,
    if (isDefault(mask, 11)) Color.Unspecified else Color(background.toULong()),
    if (isDefault(mask, 12)) null else textDecoration as TextDecoration?,
    if (isDefault(mask, 13)) null else shadow as Shadow?,
)
