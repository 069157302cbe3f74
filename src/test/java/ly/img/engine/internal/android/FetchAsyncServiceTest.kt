/*
 * Drives the service kept under id 7 with the main looper as its engine looper, and reads each
 * fetch's outcome by request id through integer states. The tests expect 0 while a fetch is
 * pending, 1 once a body has arrived, and 2 both after a refused fetch and after freeing. setUp
 * must run before any fetch so that the service has a context and a looper. tearDown drops the
 * instance and drains the looper.
 */
package ly.img.engine.internal.android

import android.Manifest
import android.os.Looper
import appcontext.ApplicationContextHolder
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FetchAsyncServiceTest {
    private val service = FetchAsyncService.getInstance(7)

    @Before
    fun setUp() {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        service.engineLooper = Looper.getMainLooper()
    }

    @After
    fun tearDown() {
        FetchAsyncService.removeInstance(7)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutTheInternetPermissionAFetchFails() {
        // No INTERNET permission is granted in this test, and the expected state 2 with progress 0
        // comes from that alone.
        service.fetchAsync(1, "http://localhost:1/a.json", arrayOf(), arrayOf())
        assertEquals(2, service.getFetchState(1))
        assertEquals(0, service.getFetchProgress(1))
    }

    @Test
    fun aFetchedBodyIsKeptInAFileUntilFreed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        // The native engine makes its working directories; the service only writes into them.
        PlatformService.getResourcesDirectory().mkdirs()
        // Port 0 lets the system pick a free port, which the fetch URL reads back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/a.json") { exchange ->
            val body = "{\"assets\":[]}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            service.fetchAsync(2, "http://localhost:${server.address.port}/a.json", arrayOf(), arrayOf())
            // The result is posted to the engine looper, which the test runs until it arrives.
            val deadline = System.currentTimeMillis() + 10_000
            // Each pass idles the looper so that a posted result can land, and the deadline stops
            // the wait after ten seconds.
            while (service.getFetchState(2) == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(1, service.getFetchState(2))
            val file = File(service.getFetchResult(2))
            assertEquals("{\"assets\":[]}", file.readText())
            service.freeFetchResult(2)
            val freed = System.currentTimeMillis() + 10_000
            // The file need not be gone when freeFetchResult returns, so the test polls for up to
            // ten seconds before asserting that it is.
            while (file.exists() && System.currentTimeMillis() < freed) Thread.sleep(10)
            assertFalse(file.exists())
            assertEquals(2, service.getFetchState(2))
        } finally {
            server.stop(0)
        }
    }
}
