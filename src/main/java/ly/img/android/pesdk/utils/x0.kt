package ly.img.android.pesdk.utils

import android.net.Uri
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import ui.support.FontFileLoader

/**
 * The font file copies of ui.support.FontFileLoader (kind 1): d, one lock per key, so that the same
 * file is never copied twice at the same time; a, the copy of a uri's content into a file; b, the
 * start of a copy on a worker thread, waited for through its [V_2] and the key's lock.
 */
object x0 {
    @JvmField
    val d: MutableMap<String, Any> = ConcurrentHashMap()

    /** Copies the content behind [uri] into [file] (its folder made first). */
    @JvmStatic
    fun a(uri: Uri, file: File) {
        file.parentFile?.mkdirs()
        val resolver = checkNotNull(app.editor.engine.appContext).contentResolver
        checkNotNull(resolver.openInputStream(uri)).use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
    }

    /**
     * Copies [uri] into [file] under [key] on a worker thread and waits for it: the file's uri,
     * whether it was copied now or already there.
     */
    @JvmStatic
    fun b(key: String, uri: Uri, file: File): Uri {
        val job = V_2()
        job.a.set(false)
        Thread(FontFileLoader(key, job, file, uri)::invoke, "font-file-copy").start()
        val signal = job.a
        synchronized(signal.monitor) {
            while (!signal.signaled) {
                (signal.monitor as Object).wait()
            }
        }
        // The loader tells the job its file while it holds the key's write lock: the read lock
        // waits until the copy is done.
        (d.getValue(key) as ReentrantReadWriteLock).read { }
        return job.b as Uri
    }
}
