package sg

import android.graphics.Typeface
import android.net.Uri
import app.editor.engine.UriFont
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.net.URL

// The editor's uri fonts under the names that app.fonts.TypefaceLoader uses: d_2 the font (d its
// uri), e_2 the download of a remote font into its cache file.

typealias d_2 = UriFont

val UriFont.d: Uri get() = uri

/** Downloads the font's uri into [file] and loads the typeface from it. */
class e_2(
    private val file: File,
    private val font: UriFont,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Typeface? {
    override suspend fun invoke(scope: CoroutineScope): Typeface? {
        file.parentFile?.mkdirs()
        URL(font.uri.toString()).openStream().use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return Typeface.createFromFile(file)
    }
}
