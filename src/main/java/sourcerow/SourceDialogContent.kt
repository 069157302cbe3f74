package sourcerow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import dialogs.DialogCalls
import sources.AssetSource

/**
 * The source button's dialog content: "choose from files" opens the file picker for the mime type
 * ([launchGetContent] with the mime type and the source), "use camera" captures into the source
 * ([launchCamera]); either closes the dialog.
 */
class SourceDialogContent(
    private val mimeType: String,
    private val dialogShown: MutableState<Any?>,
    private val launchCamera: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") dirty: Int,
    private val launchGetContent: Function2<*, *, *>,
    private val source: AssetSource,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        DialogCalls.sourceChoices(
            {
                dialogShown.value = false
                (launchGetContent as (Any?, Any?) -> Any?).invoke(mimeType, source)
            },
            {
                dialogShown.value = false
                launchCamera(source)
            },
            composer,
        )
    }
}
