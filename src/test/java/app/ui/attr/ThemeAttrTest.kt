/*
 * Checks that typed attribute holders replace a preset value with what applyResource reads from a
 * dialog theme. It also checks that they keep that value when the theme resolves nothing and throw
 * on a value of another type.
 */
package app.ui.attr

import android.app.Activity
import android.util.TypedValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeAttrTest {
    /**
     * The dialog theme is set after setup, and every read below goes through it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        setTheme(android.R.style.Theme_Material_Dialog)
    }

    @Test
    fun attributesAreReadFromTheTheme() {
        // Preset to false, so a true afterwards can only come from the theme's windowIsFloating.
        val floating = BooleanAttr(android.R.attr.windowIsFloating).apply { value = false }
        floating.applyResource(activity)
        assertEquals(true, floating.value)

        val dim = FloatAttr(android.R.attr.backgroundDimAmount).apply { value = 0f }
        dim.applyResource(activity)
        assertEquals(0.6f, dim.value as Float, 0.001f)

        val resolved = TypedValue().also { activity.theme.resolveAttribute(android.R.attr.backgroundDimAmount, it, true) }
        val scaled = DensityFloatAttr(android.R.attr.backgroundDimAmount).apply { value = 0f }
        scaled.applyResource(activity)
        // The density variant scales the theme's dim amount of 0.6 by the display density.
        assertEquals(0.6f * activity.resources.displayMetrics.density, scaled.value as Float, 0.001f)

        val background = TypedValue().also { activity.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }
        val color = IntAttr(android.R.attr.colorBackground).apply { value = 0 }
        color.applyResource(activity)
        assertEquals(background.data, color.value)
    }

    @Test
    fun anUnresolvedAttributeKeepsTheValueAndAnotherTypeIsAMismatch() {
        // An id the theme does not resolve leaves the preset 7 in place.
        val unset = IntAttr(0x7f7f7f7f).apply { value = 7 }
        unset.applyResource(activity)
        assertEquals(7, unset.value)
        // textAppearance resolves to a value that is not an int, which IntAttr rejects with a
        // RuntimeException.
        val text = IntAttr(android.R.attr.textAppearance).apply { value = 0 }
        assertThrows(RuntimeException::class.java) { text.applyResource(activity) }
    }
}
