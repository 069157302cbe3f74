package V5

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import java.io.File
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

/** The font family of one font of the font list, read from its file; null while the file is not there. */
object f_2 {
    fun C(font: fonts.FontOption, composer: Composer): FontFamily? {
        val file = File(font.fileUri.path ?: return null)
        if (!file.exists()) return null
        val style = if (font.fontStyle == ly.img.engine.FontStyle.ITALIC) FontStyle.Italic else FontStyle.Normal
        return FontFamily(Font(file, font.fontWeight, style))
    }

    /**
     * Waits for the ready signal [signal] (a StateFlow of Boolean) to be true, then resumes
     * [continuation]; gives COROUTINE_SUSPENDED while it waits, or Unit when it is true already.
     */
    @Suppress("UNCHECKED_CAST")
    fun i(signal: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { (signal as kotlinx.coroutines.flow.StateFlow<Boolean>).first { it }; Unit })
            .startCoroutineUninterceptedOrReturn(continuation)
}
