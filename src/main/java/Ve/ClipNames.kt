package Ve

// Binding: the camera's recorded clips under the obfuscated package Ve, as app.lazy.ActionFunction's
// case 22 reads them: l_2 one clip of the recording state (app.timeline.TimedItem: its file and length).
typealias l_2 = app.timeline.TimedItem

/** One file of a clip (SwitchLambda case 14 builds a clip from the one file the recorder wrote). */
fun n_2(uri: android.net.Uri): android.net.Uri = uri

/**
 * A clip from its files and its length, as SwitchLambda's case 14 builds it when a recording ends:
 * the recording state's clips hold one file each, the first of the files given.
 */
fun l_2(files: List<android.net.Uri>, duration: kotlin.time.Duration): l_2 = l_2(files.first(), duration)
