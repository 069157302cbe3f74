/*
 * Captures a category and its callbacks so that CategoryComposables.CategoryScreen can be run
 * later as a composable Function2 receiving only the composer and an int.
 */
package app.asset

import categories.CategoryComposables
import functions.Callback1
import kotlin.jvm.internal.Lambda
import app.assets.model.LibraryCategory
import runtime.ComposeFlags
import app.ui.compose.Composer

class ToolbarContent(
    val category: LibraryCategory,
    val type: Callback1,
    val onItem: Function2<*, *, *>,
    val onBack: Function0<*>,
    val title: Function0<*>,
    val onFooter: Function0<*>,
    val onHeader: Callback1,
    val onAction: Function2<*, *, *>,
    val onClose: Callback1,
    val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        this.invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, n: Int) {
        // The int from the caller is ignored; the stored changed value, with its lowest bit set,
        // goes through updateChangedFlags instead.
        CategoryComposables.CategoryScreen(
            this.category,
            this.type,
            this.onItem,
            this.onBack,
            this.title,
            this.onFooter,
            this.onHeader,
            this.onAction,
            this.onClose,
            composer,
            ComposeFlags.updateChangedFlags(this.changed or 1)
        )
    }
}
