package app.editor2

import app.scene.assets.MimeType
import appcontext.ApplicationContextHolder
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

/** The export's files. */
object ExportScreen {
    /**
     * Writes the buffer's bytes (from its position on) to a new file in the app's cache folder,
     * named for the mime type (export123.png), and gives the file.
     */
    fun decodeBuffer(buffer: ByteBuffer, mimeType: MimeType): File {
        val context = requireNotNull(ApplicationContextHolder.context) { "Cannot export before calling Engine.init(applicationContext)." }
        val folder = File(context.cacheDir, "export").apply { mkdirs() }
        val file = File.createTempFile("export", "." + mimeType.name.lowercase(), folder)
        FileOutputStream(file).channel.use { it.write(buffer.duplicate()) }
        return file
    }
}
