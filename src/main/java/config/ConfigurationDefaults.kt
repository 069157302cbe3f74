package config

import android.os.Parcelable
import androidx.compose.runtime.Composer
import app.editor2.StateRestorer
import app.upload.asset.Action
import scope.EditorContext2

// EngineScreen's default configuration (EditorConfiguration's constructor, in its order):
// onEvent = OverlayDefaults.INSTANCE, overlay = ContentDefaults.DOCK_CONTENT, dock = null,
// inspectorBar = NavigationDefaults.INSTANCE, canvasMenu = InspectorDefaults.INSTANCE. No caller
// gives what the slots do, so each is the plainest and composes nothing; the default onEvent is the
// first commit's StateRestorer.

/** The default onEvent (editor scope, state, event): app.editor2.StateRestorer, which keeps the state. */
class OverlayDefaults private constructor() : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, state: Any?, event: Any?): Any? =
        StateRestorer.invoke(scope as EditorContext2, state as Parcelable, event as Action)

    companion object {
        @JvmField
        val INSTANCE = OverlayDefaults()
    }
}

/** A default composable slot of the editor's bars (scope, composer, changed): composes nothing. */
class NavigationDefaults private constructor() : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
    }

    companion object {
        /** The default inspectorBar. */
        @JvmField
        val INSTANCE = NavigationDefaults()
    }
}

/** The default canvasMenu (scope, composer, changed): composes nothing. */
class InspectorDefaults private constructor() : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
    }

    companion object {
        @JvmField
        val INSTANCE = InspectorDefaults()
    }
}

/** The default overlay (scope, value, composer, changed): composes nothing. */
class ContentDefaults private constructor() : (Any?, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, value: Any?, composer: Composer, changed: Int) {
    }

    companion object {
        @JvmField
        val DOCK_CONTENT = ContentDefaults()
    }
}
