/*
 * Runs the upload worker against a MockWebServer on this machine under Robolectric. Each test
 * queues one response, builds a worker for a temp file and calls doWork on the test thread.
 * Progress is checked in two places: the byte counts in the worker's log lines, captured by
 * ShadowLog, and the worker's updates list, whose entries the asserts pick by their first element.
 */
package app.upload

import com.bluechilli.flutteruploader.UploadWorker
import java.io.File
import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** An upload to the server on this machine, through the worker's ProgressRequestBody. */
@RunWith(RobolectricTestRunner::class)
class ProgressRequestBodyTest {
    /**
     * Started before and shut down after each test, so each test gets a fresh server and request
     * queue.
     */
    private val server = MockWebServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    private fun file(size: Int) =
        File.createTempFile("upload", ".bin").apply { writeBytes(ByteArray(size) { it.toByte() }); deleteOnExit() }

    @Test
    fun theProgressReachesTheWorkerInStepsUpToTheFileSize() {
        server.enqueue(MockResponse().setResponseCode(201))
        // The test expects 300 000 bytes to be written in more than one step.
        val file = file(300_000)
        val id = UUID.randomUUID()
        val worker = UploadWorker(id, server.url("/upload").toString(), file)

        assertTrue(worker.doWork())

        // The recorded request's body size shows that the whole file reached the server.
        assertEquals(file.length(), server.takeRequest().bodySize)
        // Each progress line carries "bytesWritten: N," after the task id, and the number is cut
        // out between that label and the next comma.
        val written = ShadowLog.getLogsForTag("UploadWorker").map { it.msg }
            .filter { it.startsWith("taskId: $id, bytesWritten: ") }
            .map { it.substringAfter("bytesWritten: ").substringBefore(",").toLong() }
        assertTrue(written.size > 1)
        // Sorting must leave the list unchanged, so the counts never decrease.
        assertEquals(written.sorted(), written)
        assertEquals(file.length(), written.last())
        // The second element of each update whose first element is 2 is collected. There must be
        // one per logged write, and the last must be 100.
        val progress = worker.updates.filter { it[0] == 2 }.map { it[1] }
        assertEquals(written.size, progress.size)
        assertEquals(100, progress.last())
    }

    @Test
    fun aFailedWriteReportsItsErrorAndTheRefusedUploadFails() {
        // The file is gone when the body is written (a write that fails whatever the socket buffers hold),
        // and the server refuses the empty upload.
        server.enqueue(MockResponse().setResponseCode(400))
        val id = UUID.randomUUID()
        // The file is deleted right after it is written, so the worker gets a path with no file
        // behind it.
        val worker = UploadWorker(id, server.url("/upload").toString(), file(1_000).apply { delete() })

        assertFalse(worker.doWork())

        val failures = ShadowLog.getLogsForTag("UploadWorker").map { it.msg }
            .filter { it.startsWith("Failed to upload - taskId: $id, code: upload_task_error, error: ") }
        assertTrue(failures.isNotEmpty())
        assertTrue(worker.updates.any { it[0] == 4 && it[1] == -1 })
        assertEquals(4, worker.status)
    }
}
