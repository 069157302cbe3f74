package app.editor.engine

import android.net.Uri
import androidx.compose.ui.text.font.FontWeight

/** A font file behind a uri (app asset, local file or remote) in one weight: fontFamilyOf's input. */
data class FontSource(val uri: Uri, val weight: FontWeight)
