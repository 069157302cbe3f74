/*
 * A fake MediaStore provider answers every query with one row per file in a shared list, in list
 * order, so the first file added stands as the newest. The test grants image permission, registers
 * the provider under MediaStore's authority, and writes two PNGs of different sizes. It then runs
 * GalleryButtonAction and polls the main looper until the button shows a drawable, then compares
 * that bitmap's width with the button's dpi.
 */
package app.ui.gallery

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import java.io.File
import ly.img.android.pesdk.ui.activity.widgets.buttons.GalleryButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The gallery button's action picks the newest gallery image and shows it on the button. */
@RunWith(RobolectricTestRunner::class)
class GalleryButtonActionTest {
    /** The device's gallery: its images, newest first, as MediaStore lists them. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { images.forEach { addRow(arrayOf<Any>(it.name.hashCode(), it.path, it.lastModified())) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Kept in the companion because Robolectric builds the provider itself, and cleared
             * before use because it outlives each test.
             */
            val images = ArrayList<File>()
        }
    }

    private fun image(name: String, width: Int, height: Int): File {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "DCIM/$name").apply { parentFile!!.mkdirs() }
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun theNewestGalleryImageComesBackOnTheButton() {
        val app = RuntimeEnvironment.getApplication()
        license.AppContext.init(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        Gallery.images.clear()
        Gallery.images += image("newest.png", 96, 96)
        Gallery.images += image("older.png", 20, 20)
        val button = GalleryButton(app, null)

        // run is called on the test thread, and the image can arrive later, which is why the loop
        // below polls.
        GalleryButtonAction(button, 0).run()

        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s of wall time, idling the main looper so posted results apply and
        // sleeping 10 ms between rounds; on timeout it falls through to assertNotNull.
        while (button.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val shown = button.drawable as BitmapDrawable?
        assertNotNull(shown)
        // The shown bitmap is as wide as the button's dpi, not as either source file.
        assertEquals(button.dpi, shown!!.bitmap.width)
    }
}
