/*
 * Checks the paged sticker search against a local HTTP server that is started once for the whole
 * class. Each test invokes the result of k0.N_2 to get a PagingSource, and each load sends one
 * request. The test then checks the Page or Error that comes back. The server must be running, and
 * the address property must point at it, before any test builds a source.
 */
package giphy

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import giphyserver.GiphyServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The sticker search as DelayedSearch makes it (k0.N_2 on the shared service), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GiphySearchTest {
    companion object {
        private lateinit var server: GiphyServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // A client already made keeps its address: the server takes that port again.
            server = GiphyServer.start(System.getProperty("giphy.api.url")?.let { java.net.URI.create(it).port } ?: 0)
            // Clients built after this line read the property, so it now names the running
            // server's address.
            System.setProperty("giphy.api.url", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun aSearchShowsTheMatchingStickersPageByPage() = runBlocking {
        val source = k0.N_2("cat", null, null, "key", 6).invoke()

        // A refresh starts with a null key and asks for 20 items, and the page after it gets key
        // 1.
        val first = source.load(LoadParams.Refresh(null, 20, false)) as LoadResult.Page
        assertEquals((1..20).map { "cat-$it" }, first.data.map { it.id })
        assertTrue(first.data[0].images!!.previewGif!!.url!!.endsWith("/media/cat-1-preview.gif"))
        assertEquals(1, first.nextKey)

        val second = source.load(LoadParams.Append(first.nextKey!!, 20, false)) as LoadResult.Page
        // The query matches 25 stickers, so page key 1 holds only the last five, cat-21 to cat-25.
        assertEquals((21..25).map { "cat-$it" }, second.data.map { it.id })
        assertEquals(2, second.nextKey)

        // An empty page ends the paging: its nextKey is null, so Paging asks for no further page.
        val end = source.load(LoadParams.Append(second.nextKey!!, 20, false)) as LoadResult.Page
        assertTrue(end.data.isEmpty())
        assertNull(end.nextKey)
    }

    @Test
    fun aFailedRequestIsAnErrorResult() = runBlocking {
        val source = k0.N_2("cat", null, null, "", 6).invoke()

        // load does not throw on an HTTP failure. It returns LoadResult.Error, which carries the
        // HttpException with the server's 401 status.
        val result = source.load(LoadParams.Refresh(null, 20, false)) as LoadResult.Error
        assertEquals(401, (result.throwable as HttpException).code())
    }
}
