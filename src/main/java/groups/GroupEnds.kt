package groups

import androidx.compose.runtime.Composer
import app.ui.compose.end

/** The group ends that close a compiled layout, in order: true ends a node, false a replaceable group. */
object GroupEnds {
    @JvmStatic
    fun end(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
    }

    /** The four group ends after a compiled layout's content (its box, node and two groups), in order. */
    @JvmStatic
    fun endLayout(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
        composer.end(fourth)
    }

    /** endLayout under the name that the editor's sheet (app/editor/BottomSheetContent) calls it by. */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        endLayout(composer, first, second, third, fourth)
}

/** GroupEnds under the name that the merged content lambdas (app.ui.compose4.ContentLambda) call it by. */
typealias GroupHelpers = GroupEnds

/** GroupEnds under the name that the item list's entries (app.editor.items.ItemContentLambda) call it by. */
typealias DefaultScope = GroupEnds
