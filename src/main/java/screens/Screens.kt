package screens

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import compat.ComposeCalls
import picker.AssetPickerUiState

/** The view model of a class from the owner's store, created by the owner's default factory (key: the class's name). */
object ViewModels {
    @JvmStatic
    fun obtain(
        modelClass: Class<out ViewModel>, owner: ViewModelStoreOwner, key: String?, extras: CreationExtras,
        @Suppress("UNUSED_PARAMETER") composer: Composer,
    ): ViewModel {
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
        else ViewModelProvider.NewInstanceFactory()
        val provider = ViewModelProvider.create(owner.viewModelStore, factory, extras)
        return if (key != null) provider[key, modelClass.kotlin] else provider[modelClass.kotlin]
    }

    /** The view model of a class from the owner's store, created by the given factory (the owner's default when null). */
    @JvmStatic
    fun get(
        modelClass: Class<out ViewModel>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?,
        extras: CreationExtras, @Suppress("UNUSED_PARAMETER") composer: Composer,
    ): ViewModel {
        val actualFactory = factory ?: if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
        else ViewModelProvider.NewInstanceFactory()
        return ViewModelProvider.create(owner.viewModelStore, actualFactory, extras)[modelClass.kotlin]
    }
}

/** Binding: Compose animation's tween (the int is the compiled call's defaults mask). */
object Specs {
    @JvmStatic
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing, @Suppress("UNUSED_PARAMETER") defaults: Int): TweenSpec<T> =
        TweenSpec(durationMillis, delayMillis, easing)
}

/** The asset library's screens: its content and its option rows. */
object AssetScreens {
    @JvmStatic
    fun AssetContent(
        uiState: AssetPickerUiState, onAssetClick: Function1<Any?, Any?>, onUriPick: Function2<*, *, *>,
        onEvent: Function1<Any?, Any?>, launchGetContent: Function2<*, *, *>, launchCamera: Function1<Any?, Any?>,
        composer: Composer, changed: Int,
    ) = ComposeCalls.assetContent(uiState, onAssetClick, onEvent, composer)

    /** An option row: icon and title, clickable; the defaults mask leaves out the rest. */
    @JvmStatic
    fun OptionRow(
        onClick: Function0<*>, modifier: Modifier?, icon: ImageVector?, title: String, tint: Long, selected: Boolean,
        trailing: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = ComposeCalls.optionRow(onClick, modifier ?: Modifier, icon, title, composer)
}

/** The asset library's screens under the name that the library screen's restart lambda (app.asset.PanelContent) calls. */
object AssetLibraryScreens {
    @JvmStatic
    fun LibraryContent(
        uiState: AssetPickerUiState,
        onSearchFocus: Function0<*>,
        onAssetClick: (Any?) -> Any?,
        onUriPick: Function2<*, *, *>,
        showAnyComposable: (Any?) -> Any?,
        onClose: Function0<*>,
        onCloseAssetDetails: Function0<*>,
        launchGetContent: Function2<*, *, *>,
        launchCamera: (Any?) -> Any?,
        viewModel: app.asset.AssetLoader?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = app.compose.util.AppHelpers.AssetLibraryScreen(
        uiState, onSearchFocus, onAssetClick, onUriPick, showAnyComposable, onClose, onCloseAssetDetails,
        launchGetContent, launchCamera, viewModel, composer, changed, defaults,
    )
}
