package giphy

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import kotlinx.coroutines.launch
import ly.img.android.pesdk.giphy.data.Data
import ly.img.android.pesdk.giphy.data.Images
import ly.img.android.pesdk.giphy.data.PreviewGif
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The giphy grid binds a found sticker's preview: the load goes into the cell's image view. */
@RunWith(RobolectricTestRunner::class)
class GifPreviewAdapterTest {
    /** Compose's main dispatcher is shared by the tests of this JVM: leave it no pending dispatch. */
    @org.junit.After
    fun idleMainLooper() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

    @Test
    fun aBoundStickerLoadsItsPreviewIntoItsCell() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val recycler = RecyclerView(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(recycler)
        val adapter = GifPreviewAdapter(fragment.GraphCallback { }, 1f)
        activity.lifecycleScope.launch {
            adapter.submitData(PagingData.from(listOf(
                Data("cat-1", Images(null, PreviewGif("file:///nonexistent/cat-1-preview.gif"))))))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(recycler, 0) as GifViewHolder
        adapter.onBindViewHolder(holder, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // The load's request sits on the cell's image view, as Glide's view targets keep it.
        val request = holder.imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertTrue(request is Request)
    }
}
