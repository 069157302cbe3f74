package engine.nativecalls

import android.os.Looper
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import kotlinx.coroutines.runBlocking
import ly.img.engine.LicenseException
import ly.img.engine.internal.api.block.BlockNativeApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The engine starts only behind its licence check; what the program does there. */
@RunWith(RobolectricTestRunner::class)
class EngineLicenceGateTest {
    @Test
    fun anEngineWithoutAKeyIsRefusedAndDoesNotRun() {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("gate", false, 1)
        val error = assertThrows(LicenseException::class.java) { runBlocking { engine.startEngine(null, null, null) } }
        assertEquals("License is missing. Make sure you provide a valid license when calling engine.start().", error.message)
        assertFalse(engine.isRunning)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun callsOnAnEngineThatIsNotRunningFailInCheckAvailable() {
        val api = EngineBlockApi(EngineInstance("idle", false, 1), BlockNativeApi)
        val error = assertThrows(IllegalStateException::class.java) { api.getPropertyValues(1) }
        assertEquals("Engine is unavailable.", error.message)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
