package text

import androidx.compose.ui.text.AnnotatedString

// Binding (README, "The Compose binding"): AnnotatedString under text.StyledText, and its
// constructor in defaults-mask form as app.lambda.SwitchLambda's kind 21 calls it: (text, span
// styles, mask); bit 2 leaves the span styles empty (the paragraph styles are always empty).

typealias StyledText = AnnotatedString

@Suppress("UNCHECKED_CAST")
fun StyledText(text: String, spanStyles: List<*>?, mask: Int): AnnotatedString =
    AnnotatedString(
        text,
        if ((mask and 2) != 0 || spanStyles == null) emptyList() else spanStyles as List<AnnotatedString.Range<androidx.compose.ui.text.SpanStyle>>,
    )
