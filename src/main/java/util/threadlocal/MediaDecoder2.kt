package util.threadlocal

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable
import kotlin.reflect.KClass

/** Puts a typed entry into a result intent: a parcelable or serializable value under its key; null removes it. */
object MediaDecoder2 {
    @JvmStatic
    fun <T : Any> put(values: Intent, key: String, type: KClass<T>, value: T?) {
        when (value) {
            null -> values.removeExtra(key)
            is Parcelable -> values.putExtra(key, value)
            is Serializable -> values.putExtra(key, value)
            else -> throw IllegalArgumentException("${type.qualifiedName} can't be put into a result")
        }
    }

    /**
     * The camera overlay's recording indicator in compiled form (CloseOverlay's centre): restarted
     * through DelegatingContentLambda's kind 1.
     */
    @JvmStatic
    fun Content(modifier: androidx.compose.ui.Modifier, color: Long, contentColor: Long, visible: Boolean, borderColor: Long,
                composer: androidx.compose.runtime.Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1151447264)
        app.camera.ui.OverlayCalls.indicator(modifier, color, contentColor, visible, borderColor, restart)
        restart.endRestartGroup()?.updateScope(
            app.camera.ui.DelegatingContentLambda(modifier, color, contentColor, visible, borderColor, changed)
                as (androidx.compose.runtime.Composer, Int) -> Unit
        )
    }

    /** kotlin.comparisons.maxOf: the greater of two values, the first when they are equal. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun maxOf(first: Comparable<*>, second: Comparable<*>): Comparable<*> =
        kotlin.comparisons.maxOf(first as Comparable<Any?>, second as Comparable<Any?>)
}
