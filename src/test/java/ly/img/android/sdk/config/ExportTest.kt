/*
 * Tests Export.applyOn. In PESDK mode, image options reach PhotoEditorSaveSettings and no
 * VideoEditorSaveSettings is added, even though a video codec is set. In VESDK mode, video options
 * reach VideoEditorSaveSettings, and a plain path becomes a gallery folder and a name.
 */
package ly.img.android.sdk.config

import android.net.Uri
import license.SettingsMode
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import output.AutoExportType
import output.ExportMode
import output.ResultCode

/** The configuration's export options reach the save settings of the list's editor only. */
@RunWith(RobolectricTestRunner::class)
class ExportTest {
    @Test
    fun photoOptionsAreWrittenAndAVideoCodecLeftAside() {
        val settingsList = SettingsList(SettingsMode.PESDK)
        Export().apply {
            image = Image().apply { quality = 0.856; format = ImageFormat.IMAGE_TIFF }
            video = Video().apply { codec = VideoCodec.VIDEO_VP8 }
            filename = "content://media/out.png"
        }.applyOn(settingsList)

        val settings = settingsList.getModel(PhotoEditorSaveSettings::class.java)
        // Quality 0.856 becomes 86, so 85.6 is rounded rather than truncated.
        assertEquals(86, settings.jpegQuality)
        // Although the format is TIFF, the expected export format is PNG, which matches the
        // filename's .png ending.
        assertEquals(AutoExportType.IMAGE_PNG, settings.exportFormat)
        assertEquals(ExportMode.EXPORT_IF_NECESSARY, settings.outputMode)
        // A content URI used as the filename becomes the output URI, with USER_URI as the output
        // type.
        assertEquals(ResultCode.USER_URI, settings.outputType)
        assertEquals(Uri.parse("content://media/out.png"), settings.outputUri)
        // No VideoEditorSaveSettings is in the list, so the VP8 codec was not applied anywhere.
        assertEquals(0, settingsList.settings.count { it is VideoEditorSaveSettings })
    }

    @Test
    fun aGalleryPathIsSplitIntoFolderAndName() {
        val settingsList = SettingsList(SettingsMode.VESDK)
        Export().apply {
            video = Video().apply { codec = VideoCodec.VIDEO_VP8; bitRate = 2_000_000.9 }
            filename = "Movies/clip"
            force = true
        }.applyOn(settingsList)

        val settings = settingsList.getModel(VideoEditorSaveSettings::class.java)
        // The VP8 codec gives a WebM export.
        assertEquals(AutoExportType.VIDEO_WEBM, settings.exportFormat)
        // The bit rate 2_000_000.9 is stored as 2_000_000, so the fraction is dropped.
        assertEquals(2_000_000, settings.bitRate)
        // force = true gives EXPORT_ALWAYS. The photo test, without force, gets
        // EXPORT_IF_NECESSARY.
        assertEquals(ExportMode.EXPORT_ALWAYS, settings.outputMode)
        assertEquals(ResultCode.GALLERY_URI, settings.outputType)
        // "Movies/clip" is split at the slash into folder "Movies" and name "clip", with no output
        // URI set.
        assertEquals("Movies", settings.outputFolder)
        assertEquals("clip", settings.outputName)
        assertNull(settings.outputUri)
    }
}
