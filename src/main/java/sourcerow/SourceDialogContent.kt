package sourcerow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import dialogs.DialogCalls
import app.sources.AssetFilter
import sources.AssetSource

/**
 * The source button's dialog content: the upload dropdown's items (ui.components.DropdownVideoIcon)
 * for the mime type: "choose" opens the file picker ([launchGetContent] with the mime type and the
 * source), "take"/"record" closes the dialog and starts the capture ([launchCamera]).
 */
class SourceDialogContent(
    private val mimeType: String,
    private val dialogShown: MutableState<Any?>,
    private val launchCamera: (Any?) -> Unit,
    private val dirty: Int,
    private val launchGetContent: Function2<*, *, *>,
    private val source: AssetSource,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        DialogCalls.sourceDropdown(mimeType, dialogShown, launchCamera, dirty, launchGetContent, source as AssetFilter, composer)
    }
}
