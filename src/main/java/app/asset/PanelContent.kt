/*
 * Holds every argument of one AssetLibraryScreens.LibraryContent call, so the screen can be passed
 * around as a composable Function2 and invoked later with the composer.
 */
package app.asset

import functions.Callback1
import kotlin.jvm.internal.Lambda
import model.LibraryState
import runtime.ComposeFlags
import app.ui.compose.Composer
import screens.AssetLibraryScreens

class PanelContent(
    val data: LibraryState,
    val onBack: Function0<*>,
    val title: Callback1,
    val onLoad: Function2<*, *, *>,
    val onFooter: Callback1,
    val onAction: Function0<*>,
    val onSelect: Function0<*>,
    val onEvent: Function2<*, *, *>,
    val onClose: Callback1,
    val library: LibraryViewModel,
    val changed: Int,
    val defaults: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        this.invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, n: Int) {
        // The n passed in is ignored. Instead, the stored changed value, with its lowest bit set,
        // goes through updateChangedFlags, and defaults is passed unchanged.
        AssetLibraryScreens.LibraryContent(
            this.data,
            this.onBack,
            this.title,
            this.onLoad,
            this.onFooter,
            this.onAction,
            this.onSelect,
            this.onEvent,
            this.onClose,
            this.library,
            composer,
            ComposeFlags.updateChangedFlags(this.changed or 1),
            this.defaults
        )
    }
}
