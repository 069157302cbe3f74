package app.editor.engine

import android.net.Uri
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import app.fonts.TypefaceLoader

/**
 * A font behind a uri that is neither an app asset nor a local file: loaded asynchronously by
 * [TypefaceLoader], which keeps http and https fonts in the cache directory.
 */
@OptIn(ExperimentalTextApi::class)
class UriFont(val uri: Uri, override val weight: FontWeight) :
    AndroidFont(FontLoadingStrategy.Async, TypefaceLoader, FontVariation.Settings(weight, FontStyle.Normal)) {
    override val style: FontStyle = FontStyle.Normal
}
