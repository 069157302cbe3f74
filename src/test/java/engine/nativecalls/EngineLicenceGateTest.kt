package engine.nativecalls

import android.os.Looper
import app.license.RefusingLicenseServer
import app.scene.assets.EngineInstance
import app.scene.assets.ValidationException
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
    fun aShortKeyIsRefusedByTheLicenceServerAndTheEngineStaysStopped() {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        RefusingLicenseServer().use { server ->
            System.setProperty("license.activation.url", server.url())
            try {
                val engine = EngineInstance("activation", false, 1)
                val error = assertThrows(ValidationException::class.java) { runBlocking { engine.startEngine("short-key", null, null) } }
                assertEquals("License validation failed. API responseCode = 403.", error.message)
                assertEquals(1, server.refused.get())
                assertFalse(engine.isRunning)
            } finally {
                System.clearProperty("license.activation.url")
            }
        }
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
