package app.util3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import okio.BufferedSource
import okio.Source
import okio.buffer

/** Kotlin callers' short names for kotlinx.coroutines flow operators. */
object Q_2 {
    /** collectLatest: each new value cancels the action still running for the previous one. */
    suspend fun <T> J(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    /** okio's Source.buffer(). */
    fun B(source: Source): BufferedSource = source.buffer()

    /** kotlin-stdlib's TypeIntrinsics.asMutableMap: the map as a MutableMap, or ClassCastException. */
    fun w(map: Any?): MutableMap<Any?, Any?> = kotlin.jvm.internal.TypeIntrinsics.asMutableMap(map)
}
