// Stand-ins for androidx.datastore's CorruptionHandler and InitializerApi, which are internal to
// datastore-core: a corruption handler (b_2.d gives the data to use in place of the corrupt file,
// or throws) and the initializers' update access (B_2.a runs a transform on the stored data).
package h2

import androidx.datastore.core.CorruptionException

interface b_2 {
    fun d(corruption: CorruptionException): Any?
}

interface B_2 {
    suspend fun a(transform: suspend (Any?) -> Any?): Any?
}
