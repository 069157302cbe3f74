/*
 * Tests each tool's config block applied to a fresh SettingsList. Focus and adjustment lists are
 * rebuilt in config order, brush options and defaults reach the UI and the brush, and clip-trim
 * quick options are rebuilt. Trim durations become nanoseconds, watermark values are clamped,
 * Giphy settings are applied only for a Giphy category, and overlay blend modes show display
 * names. The ids helper casts every entry to OptionItem, so the lists it reads must hold only
 * OptionItems.
 */
package ly.img.android.sdk.config

import android.net.Uri
import editor.Alignment
import editor.LockMode
import license.SettingsMode
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.WatermarkSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.giphy.model.state.GiphySettings
import ly.img.android.pesdk.ui.panels.item.GiphyStickerCategoryItem
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment
import ly.img.android.pesdk.ui.model.state.UiConfigFocus
import ly.img.android.pesdk.ui.model.state.UiConfigComposition
import ly.img.android.pesdk.ui.model.state.UiConfigBrush
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.ui.panels.item.BlendModeItem
import ly.img.android.pesdk.ui.panels.item.ColorItem3
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each tool's config block sets the options that it holds on a settings list and leaves the others. */
@RunWith(RobolectricTestRunner::class)
class ToolConfigTest {
    @Before
    fun setUp() = license.AppContext.init(RuntimeEnvironment.getApplication())

    private fun ids(list: List<*>) = list.map { (it as OptionItem).optionId }

    @Test
    fun focusAndAdjustmentListsAreReplacedInConfigOrder() {
        val settingsList = SettingsList(SettingsMode.PESDK)
        Focus().apply { items = arrayOf(FocusTool.LINEAR, FocusTool.RADIAL) }.applyOn(settingsList)
        // "none" is always offered first.
        assertEquals(listOf(0, 3, 1), ids(settingsList.getModel(UiConfigFocus::class.java).optionList))

        val adjustments = settingsList.getModel(UiConfigAdjustment::class.java)
        // Captured before the adjustment blocks are applied, to show that they never touch
        // extraItems.
        val extras = ids(adjustments.extraItems)
        Adjustment().apply { items = arrayOf(AdjustmentTool.GAMMA, AdjustmentTool.BLACKS) }.applyOn(settingsList)
        // Id 14 leads the list, then GAMMA and BLACKS in config order. The next apply removes only
        // 14, which shows that 14 is the reset entry.
        assertEquals(listOf(14, 3, 12), ids(adjustments.adjustmentItems))
        // No items: only the reset entry goes, when hidden.
        Adjustment().apply { showResetButton = false }.applyOn(settingsList)
        assertEquals(listOf(3, 12), ids(adjustments.adjustmentItems))
        assertEquals(extras, ids(adjustments.extraItems))
    }

    @Test
    fun brushOptionsReachTheUiAndTheDefaultsTheBrush() {
        val settingsList = SettingsList(SettingsMode.PESDK)
        val ui = settingsList.getModel(UiConfigBrush::class.java)
        Brush().apply {
            actions = arrayOf(BrushAction.SIZE, BrushAction.COLOR)
            colors = arrayOf(ColorPalette().apply { name = "Red"; color = Color().apply { value = 0xFFFF0000.toInt() } })
            defaultColor = Color().apply { value = 0xFF00FF00.toInt() }
            maximumSize = 0.5f
            defaultHardness = 0.3f
        }.applyOn(settingsList)

        // The option ids follow the action order: SIZE, then COLOR.
        assertEquals(listOf(5, 4), ids(ui.optionList))
        // The custom colour comes first, then the palette.
        assertEquals(2, ui.colorList.size)
        assertEquals(0xFFFF0000.toInt(), (ui.colorList[1] as ColorItem3).color.color)
        assertEquals(0xFF00FF00.toInt(), ui.defaultBrushColor)
        assertEquals(0.5f, ui.maximumSize, 0f)
        // The block does not set a minimum hardness, and 0.01 is expected. The default hardness
        // goes to BrushSettings, not to the UI model.
        assertEquals(0.01f, ui.minimumHardness, 0f)
        assertEquals(0.3f, settingsList.getModel(BrushSettings::class.java).brushHardness, 0f)
    }

    @Test
    fun clipTrimOptionsAreRebuiltFromTheListedActions() {
        val settingsList = SettingsList(SettingsMode.VESDK)
        val composition = settingsList.getModel(UiConfigComposition::class.java)
        ClipTrimClass().apply { canvasActions = arrayOf(CanvasAction.PLAY_PAUSE) }.applyOn(settingsList)
        // The delete option is gone; play/pause stays, with the groups' spaces around it.
        val options = composition.quickOptionListTrimView
        // Three entries remain: option 2 for play/pause, and the other two are SpaceItems.
        assertEquals(3, options.size)
        assertEquals(listOf(2), options.map { it as OptionItem }.filter { it !is SpaceItem }.map { it.optionId })
    }

    @Test
    fun trimAndWatermarkLimitsAreClampedAndConverted() {
        val settingsList = SettingsList(SettingsMode.VESDK)
        TrimClass().apply { minimumDuration = 0.2; maximumDuration = 10.5; forceMode = ForceTrimMode.ALWAYS }.applyOn(settingsList)
        val trim = settingsList.getModel(TrimSettings::class.java)
        // A 0.2 s minimum is raised to 0.5 s, which is 500_000_000 ns. The 10.5 s maximum becomes
        // 10_500_000_000 ns.
        assertEquals(500_000_000L, trim.minimalVideoLengthValue)
        assertEquals(10_500_000_000L, trim.maximumVideoLengthInNanosecondsValue)
        assertEquals(LockMode.ALWAYS, trim.forceTrimMode)

        val watermark = settingsList.getModel(WatermarkSettings::class.java)
        // Without a URI nothing is applied.
        WatermarkClass().apply { size = 0.9f }.applyOn(settingsList)
        assertNull(watermark.image)
        assertEquals(0.2f, watermark.sizeValue, 0f)
        WatermarkClass().apply {
            watermarkURI = AssetURI().apply { uri = Uri.parse("file:///mark.png") }
            size = 1.5f
            inset = -0.1f
            alignment = WatermarkAlignment.BOTTOM_LEFT
        }.applyOn(settingsList)
        // Size 1.5 is clamped to 1, and inset -0.1 is clamped to 0.
        assertEquals(1f, watermark.sizeValue, 0f)
        assertEquals(0f, watermark.insetValue, 0f)
        assertEquals(Alignment.BOTTOM_LEFT, watermark.alignment)
    }

    @Test
    fun giphyProviderSetsKeyRatingAndLanguageOnlyForTheGiphyCategory() {
        val settingsList = SettingsList(SettingsMode.PESDK)
        val giphy = settingsList.getModel(GiphySettings::class.java)
        val provider = StickerCategoryProvider().apply { apiKey = "key"; rating = "pg"; language = "de" }
        // With a null category, nothing reaches GiphySettings. A GiphyStickerCategoryItem then
        // receives the key, rating and language.
        provider.applyOn(settingsList, null)
        assertNull(giphy.apiKey)
        provider.applyOn(settingsList, GiphyStickerCategoryItem("Giphy", null))
        assertEquals("key", giphy.apiKey)
        assertEquals("pg", giphy.rating)
        assertEquals("de", giphy.language)
    }

    @Test
    fun overlayBlendModesShowTheirOwnNames() {
        val settingsList = SettingsList(SettingsMode.PESDK)
        OverlayClass().apply { blendModes = arrayOf(BlendMode.DARKEN, BlendMode.COLORBURN, BlendMode.HARDLIGHT) }.applyOn(settingsList)
        val names = settingsList.getModel(UiConfigOverlay::class.java).blendModeItems.map { (it as BlendModeItem).name }
        // Display names replace the enum names, such as "Color burn" for COLORBURN.
        assertEquals(listOf("Darken", "Color burn", "Hard light"), names)
    }
}
