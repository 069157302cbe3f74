package V5

import androidx.compose.foundation.combinedClickable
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

    /** A timeline sheet (ComposeContentLambda's kind 17 restarts it). */
    @JvmStatic
    fun g(state: zf.g_2, onEvent: Function1<*, *>, content: Xc.e_2, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.lazy.restartGroup(-1474815216, 17, state, onEvent, content, composer, changed)

    /** Modifier.combinedClickable: onClick on a tap, onLongClick (may be null) on a long press (ComposeContentLambda's kind 28). */
    @JvmStatic
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    fun k(modifier: androidx.compose.ui.Modifier, onLongClick: Function0<Unit>?, onClick: Function0<Unit>): androidx.compose.ui.Modifier =
        modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
}
