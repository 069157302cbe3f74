/*
 * Tests Configuration.applyOn on a SettingsList. Each block set on the configuration changes its
 * tool's models, and a block left unset leaves its tool as built. A filter category without an
 * identifier stops the configuration with a RuntimeException. B_2's rotation snap points and emoji
 * flag are static, so they are captured in fields and written back after each test, keeping later
 * tests in the same JVM on the defaults.
 */
package ly.img.android.sdk.config

import app.filter.AdjustableFilter
import app.filter.FilterBase
import license.SettingsMode
import ly.img.android.pesdk.backend.layer.B_2
import ly.img.android.pesdk.backend.layer.TextLayerRenderer
import ly.img.android.pesdk.backend.model.state.CanvasSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.ui.model.state.UiConfigAspect
import ly.img.android.pesdk.ui.model.state.UiConfigBrush
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.CustomColorItem
import ly.img.android.pesdk.ui.panels.item.NamedItem
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.RatioSpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleItem3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A configuration applied to a settings list sets each tool's options that it holds and leaves the others. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {
    /**
     * JUnit creates a new instance for each test, so these fields capture the static values before
     * that test changes anything.
     */
    private val snapAngles = B_2.SORTED_ROTATION_SNAP_POINTS
    private val emojis = B_2.ALLOW_EMOJIS

    @Before
    fun setUp() = license.AppContext.init(RuntimeEnvironment.getApplication())

    @After
    fun restoreLayerDefaults() {
        B_2.SORTED_ROTATION_SNAP_POINTS = snapAngles
        B_2.ALLOW_EMOJIS = emojis
    }

    /**
     * Takes the ARGB value as a Long so literals such as 0xFFFF0000 fit. toInt keeps the low 32
     * bits, which makes opaque colours negative ints.
     */
    private fun color(argb: Long) = Color().apply { value = argb.toInt() }

    @Test
    fun theBlocksThatItHoldsReachTheSettingsList() {
        val settingsList = SettingsList(SettingsMode.PESDK)
        // A snapshot taken before applying. The last assertion compares against it to show that
        // the unset brush block left the brush options alone.
        val brushOptions = settingsList.getModel(UiConfigBrush::class.java).optionList.toList()
        Configuration().apply {
            // No licence is loaded, so no tool is licensed: the listed tools replace the menu with none.
            tools = arrayOf(Tool.FILTER, Tool.TEXT)
            forceCrop = true
            transform = Transform()
            autoSelectSprites = false
            mainCanvasActions = arrayOf(MainCanvasAction.UNDO)
            snapping = Snapping().apply { rotation = Rotation().apply { enabled = false } }
            text = Text().apply {
                allowEmojis = true
                textColors = arrayOf(ColorPalette().apply { name = "Red"; color = color(0xFFFF0000) })
            }
            filter = FilterClass().apply {
                flattenCategories = true
                categories = arrayOf(FilterCategoryClass().apply {
                    identifier = "mine"
                    items = arrayOf(FilterItem().apply {
                        identifier = "duo"
                        lightColor = color(0xFFFFFF00)
                        darkColor = color(0xFF000080)
                    })
                })
            }
        }.applyOn(settingsList)

        val menu = settingsList.getModel(UiConfigMainMenu::class.java)
        assertTrue(menu.toolList.isEmpty())
        // The three option groups stay, with space between them; only undo is left in them.
        val quickOptions = menu.quickOptionsList.filterIsInstance<OptionItem>().filterNot { it is RatioSpaceItem }
        // After filtering out spaces, the only option left has id 0, and it is a ToggleItem3.
        assertEquals(listOf(0), quickOptions.map { it.optionId })
        assertTrue(quickOptions.single() is ToggleItem3)

        // Forced crop: the crop tool always shows, and the free crop entry is gone.
        val aspect = settingsList.getModel(UiConfigAspect::class.java)
        // With forced crop, the aspect model's default selection is expected to be 3, and the free
        // crop item is no longer found.
        assertEquals(3, aspect.defaultSelection)
        assertEquals(null, aspect.cropItems.findItem("imgly_crop_free", false))
        assertFalse(settingsList.getModel(CanvasSettings::class.java).autoSelectSprites)

        // Disabling rotation snapping leaves no snap angles, and allowEmojis turns on emoji
        // support in the text renderer.
        assertEquals(0, TextLayerRenderer.rotationSnapAngles.size)
        assertTrue(TextLayerRenderer.emojiSupported)
        // The superclasses are compared, so the items are subclasses of CustomColorItem and
        // ColorItem. The palette's "Red" entry is at index 1.
        val textColors = settingsList.getModel(UiConfigText::class.java).K()
        // The custom colour entry first, then the palette's.
        assertEquals(listOf(CustomColorItem::class.java, ColorItem::class.java), textColors.map { it.javaClass.superclass })
        assertEquals("Red", (textColors[1] as ColorItem).name)

        val filters = settingsList.getModel(UiConfigFilter::class.java).filterItems
        // With flattenCategories set, the list has no category level: the "none" entry comes
        // first, then "duo" from the only category.
        assertEquals(listOf("imgly_filter_none", "duo"), filters.map { (it as NamedItem).b() })
        // The asset registered as "duo" is an AdjustableFilter. Its light and dark colours are
        // compared as the same signed ints that color produced.
        val duotone = settingsList.c().getAsset(FilterBase::class.java, "duo") as AdjustableFilter
        assertEquals(0xFFFFFF00.toInt(), duotone.lightColor)
        assertEquals(0xFF000080.toInt(), duotone.darkColor)

        // A block that it does not hold leaves its tool as it was.
        assertEquals(brushOptions, settingsList.getModel(UiConfigBrush::class.java).optionList.toList())
    }

    @Test
    fun aFilterCategoryWithoutAnIdStopsTheConfiguration() {
        val settingsList = SettingsList(SettingsMode.PESDK)
        // A category with no identifier makes applyOn throw, and the exact message is checked.
        val error = assertThrows(RuntimeException::class.java) {
            Configuration().apply {
                filter = FilterClass().apply { categories = arrayOf(FilterCategoryClass()) }
            }.applyOn(settingsList)
        }
        assertEquals("Filter category must have an id", error.message)
    }
}
