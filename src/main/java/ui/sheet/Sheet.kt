package ui.sheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// The editor sheet's layout and its defaults under the names that the editor core
// (app/editor/BottomSheetContent) calls them by.

/** The editor's modal sheet (ModalSheet.sheetLayout): [content] in the sheet over [header], the screen's content. */
fun Sheet(
    content: Function3<*, *, *, *>,
    modifier: Modifier,
    sheetState: SheetState,
    shape: Shape,
    elevation: Float,
    containerColor: Long,
    contentColor: Long,
    dismissible: Boolean,
    title: String,
    header: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = ModalSheet.sheetLayout(
    content, modifier, sheetState, shape, elevation, containerColor, contentColor, dismissible, title, header,
    composer, changed, defaults,
)

/** The sheet's shape values: [defaultOffset] its elevation (dp) while it is off the top. */
object SheetShape {
    val defaultOffset: Float = BottomSheetDefaults.Elevation.value
}
