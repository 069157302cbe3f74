/*
 * Creates a native engine and a scene, then has writeSceneCoroutine write into a scenes directory
 * whose path is an existing regular file. The write must not throw; instead exactly one error is
 * logged under the EngineInstance tag, naming the scene path and carrying an IOException.
 */
package app.scene.assets

import android.util.Log
import appcontext.ApplicationContextHolder
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The scene's write when the engine's state is saved. */
@RunWith(RobolectricTestRunner::class)
class WriteSceneCoroutineTest {
    @Test
    fun aSceneThatCannotBeWrittenIsReportedAsAnError() {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("write", false, 1)
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        // Setting running by hand satisfies awaitEngineStart, which returns once this flag is
        // true.
        engine.running.value = true
        val sceneId = runBlocking { engine.sceneApi.create() }
        // The scenes folder's place is taken by a file, so the folder can't be made.
        val dir = Files.createTempFile("scenes", "").toFile()
        val sceneFile = dir.resolve("write.scene")
        runBlocking { writeSceneCoroutine(engine, sceneId, sceneFile, dir, dir.resolve("write.scene.temp")) }
        // single() also fails if the EngineInstance tag got no log or more than one.
        val error = ShadowLog.getLogsForTag("EngineInstance").single()
        assertEquals(Log.ERROR, error.type)
        assertEquals("Unable to write scene to path = $sceneFile", error.msg)
        assertTrue(error.throwable is java.io.IOException)
    }
}
