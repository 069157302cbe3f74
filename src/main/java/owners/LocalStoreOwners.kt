package owners

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/** The composition's ViewModelStoreOwner: the one set on the view tree of the composing view. */
object LocalStoreOwners {
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? = composer.consume(LocalView).findViewTreeViewModelStoreOwner()
}
