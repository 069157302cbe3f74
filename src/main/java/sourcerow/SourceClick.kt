package sourcerow

import androidx.compose.runtime.MutableState
import sources.AssetSource

/**
 * A source button's click: an audio source opens the file picker for its mime type at once
 * ([launchGetContent] with the mime type and the source); any other source shows the dialog that
 * offers the picker or the camera.
 */
class SourceClick(
    private val isAudio: Boolean,
    private val launchGetContent: Function2<*, *, *>,
    private val mimeType: String,
    private val source: AssetSource,
    private val dialogShown: MutableState<Any?>,
) : kotlin.jvm.functions.Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (isAudio) {
            (launchGetContent as (Any?, Any?) -> Any?).invoke(mimeType, source)
        } else {
            dialogShown.value = true
        }
    }
}
