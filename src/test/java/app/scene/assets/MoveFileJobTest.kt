/*
 * Runs MoveFileJob as a coroutine body on the IO dispatcher and checks that the text ends up in
 * the scene file with no temp file left behind.
 */
package app.scene.assets

import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class MoveFileJobTest {
    @Test
    fun sceneIsWrittenThroughTheTempFileIntoANewDirectory() {
        // tempScenes is only resolved here, never created, so the job itself has to make the
        // directory.
        val dir = Files.createTempDirectory("scenes").toFile().resolve("tempScenes")
        val temp = dir.resolve("a.scene.temp")
        val scene = dir.resolve("a.scene")
        @Suppress("UNCHECKED_CAST")
        val moved = runBlocking {
            withContext(Dispatchers.IO, MoveFileJob(dir, temp, "scene text", scene, null) as suspend CoroutineScope.() -> Any?)
        }
        assertEquals(true, moved)
        assertEquals("scene text", scene.readText())
        assertFalse(temp.exists())
    }
}
