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
}
