package r7

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.filled.Add
import app.camera.CameraCalls

/** The camera's fallback screen in compiled form (CameraContent): CameraComposables' CameraFallback. */
object f_2 {
    @JvmStatic
    fun l(
        modifier: Modifier,
        granted: Boolean,
        pending: Boolean,
        error: Throwable?,
        onClose: () -> Unit,
        onPermissionRequest: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        CameraCalls.fallback(modifier, granted, pending, error, onClose, onPermissionRequest, composer)
    }

    /** The crop views' lazy paint: made by [initializer] on first use, then kept. */
    @JvmStatic
    fun G(initializer: () -> Any?): lazy.Lazy2 {
        val inner = lazy(initializer)
        return object : lazy.Lazy2 {
            override val value: Any?
                get() = inner.value

            override fun isInitialized(): Boolean = inner.isInitialized()
        }
    }

    /** coroutineScope: runs [block] in a scope that ends when its children end (LoadingStateCoroutine's drag). */
    suspend fun u(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) = kotlinx.coroutines.coroutineScope(block)

    /** The capture button's icon (the core icon set holds no camera; its Add stands in). */
    @JvmStatic
    fun v(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Add

    /** a: a menu item (a string id's label after its icon) in compiled form: app.menu.dropdownItemIcon. */
    @JvmStatic
    fun a(label: Int, icon: androidx.compose.ui.graphics.vector.ImageVector, onClick: Function0<*>, composer: Composer, changed: Int) =
        compat.PanelCalls.dropdownItem(label, icon, onClick, composer)
    /** The library sheet over an ng.g_2 (ComposeContentLambda's last kind restarts it). */
    @JvmStatic
    fun m(state: ng.g_2, onEvent: Function1<*, *>, onSelect: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.lazy.restartGroup(-1474815218, 29, state, onEvent, onSelect, composer, changed)
}
