package app.util3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import okio.BufferedSource
import okio.Source
import okio.buffer

/** Kotlin callers' short names for kotlinx.coroutines flow operators, okio and stdlib helpers. */
object Q_2 {
    /**
     * Makes the gallery entry a captured file is written to (the camera screen's output mode 2): the
     * file name and MIME type in folder (a relative path in the shared storage, from Android 10), its
     * uri handed to onResult, null when none could be made.
     */
    fun e0(context: android.content.Context, folder: String, fileName: String, onResult: (android.net.Uri?) -> Unit, mimeType: Sd.c_2) {
        val values = android.content.ContentValues()
        values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, mimeType.mimeType)
        if (android.os.Build.VERSION.SDK_INT >= 29 && folder.isNotEmpty()) {
            values.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, folder)
        }
        onResult(context.contentResolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))
    }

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
