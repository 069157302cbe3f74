/*
 * Writes two lines to a temp file and checks that CoreUtils.readStreamToString returns them
 * unchanged, newline included; use closes the stream afterwards.
 */
package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.io.FileInputStream

/** CoreUtils.readStreamToString gives the whole file. */
class CoreUtilsTest {
    @Test
    fun readsTheWholeStream() {
        val file = File.createTempFile("core-utils", ".txt")
        file.deleteOnExit()
        file.writeText("hello world\nsecond line")
        val text = FileInputStream(file).use { CoreUtils.readStreamToString(it) }
        assertEquals("hello world\nsecond line", text)
    }
}
