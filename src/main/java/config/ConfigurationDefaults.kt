package config

import androidx.compose.runtime.Composer

// EngineScreen's default configuration (EditorConfiguration's constructor, in its order):
// onEvent = OverlayDefaults.INSTANCE, overlay = ContentDefaults.DOCK_CONTENT, dock = null,
// inspectorBar = NavigationDefaults.INSTANCE, canvasMenu = InspectorDefaults.INSTANCE. No caller
// gives what these defaults do, so each is the plainest: the event handler handles nothing and the
// slots compose nothing.

/** The default onEvent (editor scope, two values): does nothing with the event. */
class OverlayDefaults private constructor() : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, state: Any?, event: Any?) {
    }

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
