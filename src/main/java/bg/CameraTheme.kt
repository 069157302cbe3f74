package bg

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.camera.CameraCalls

/** The camera theme's colours: d the screen's background (packed). */
class c_2(@JvmField val d: Long)

/** The camera theme's local: its colours; without a provider, a black background (given by nothing). */
object e_2 {
    @JvmField
    val a: ProvidableCompositionLocal<c_2> = staticCompositionLocalOf { c_2(Color.Black.value.toLong()) }
}

/** The camera theme in compiled form: its colours and the app theme around [content]. */
object g_2 {
    @JvmStatic
    fun a(darkTheme: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int) {
        CameraCalls.theme(darkTheme, content, composer)
    }

    /** The background of a bar in [scheme] (the editor's overlay bar): its surface colour. */
    @JvmStatic
    fun b(scheme: androidx.compose.material3.ColorScheme, composer: Composer): Color = scheme.surface
}
