/*
 * Builds one InspectorBarButton from AddCameraForegroundIcon's default providers and checks that
 * the button, seen as a ComponentBase, hands back the very same tint and label provider objects it
 * was given.
 */
package app.editor.ui

import app.fill.FillDefaults
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scope.EditorContext
import scope.EditorContext2

/** An inspector bar button's providers, as InspectorBarItemMaker gives them. */
@RunWith(RobolectricTestRunner::class)
class InspectorBarButtonTest {
    @Test
    fun aButtonGivesBackItsOwnTintAndLabelProviders() {
        // A minimal EditorContext2 whose state is an empty EditorContext, enough to build the
        // InspectorButtonItem.
        val bar = object : EditorContext2() {
            override val state = object : EditorContext {}
        }
        val button: ComponentBase = InspectorBarButton("id", InspectorButtonItem(bar),
            AddCameraForegroundIcon.defaultIconProvider, AddCameraForegroundIcon.defaultLabelProvider,
            AddCameraForegroundIcon.defaultTintProvider, Composer2.toolbarColorProvider, null, null, null,
            AddCameraForegroundIcon.enabled, FillDefaults.EMPTY)
        // assertSame checks identity, so a provider that was wrapped or rebuilt would fail here.
        assertSame(AddCameraForegroundIcon.defaultTintProvider, button.tintProvider)
        assertSame(AddCameraForegroundIcon.defaultLabelProvider, button.labelProvider)
    }
}
