package app.util3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import okio.BufferedSource
import okio.Source
import okio.buffer

/** Kotlin callers' short names for kotlinx.coroutines flow operators, okio and stdlib helpers. */
object Q_2 {
    /** collectLatest: each new value cancels the action still running for the previous one. */
    suspend fun <T> J(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    /** okio's Source.buffer(). */
    fun B(source: Source): BufferedSource = source.buffer()

    /** kotlin-stdlib's TypeIntrinsics.asMutableMap: the map as a MutableMap, or ClassCastException. */
    fun w(map: Any?): MutableMap<Any?, Any?> = kotlin.jvm.internal.TypeIntrinsics.asMutableMap(map)

    /** kotlin-stdlib's mutableListOf(elements): a new mutable list of the elements. */
    fun <T> T0(elements: Array<out T>): MutableList<T> = mutableListOf(*elements)

    /** kotlin-stdlib's listOf(element): a list of the one element. */
    fun <T> P0(element: T): List<T> = listOf(element)
}
