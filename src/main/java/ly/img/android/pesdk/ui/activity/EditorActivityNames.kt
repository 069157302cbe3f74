/*
 * Gives the editor activity its own names for members of its theme config, state handler, show
 * state and screen orientation; each name forwards to one member and adds no step.
 */
package ly.img.android.pesdk.ui.activity

import app.settings.StateHandler
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.ui.model.state.UiConfigTheme
import panels.ScreenOrientation

// Bindings: the names that EditorActivity calls on its settings and state handler.

internal fun UiConfigTheme.getThemeResId(): Int = theme

internal fun StateHandler.attach(target: Any) = register(target)

internal fun StateHandler.detach(target: Any) = unregister(target)

internal var EditorShowState.isDirty: Boolean
    get() = dirty
    set(value) {
        dirty = value
    }

internal val ScreenOrientation.orientation: Int
    get() = value
