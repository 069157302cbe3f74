package ly.img.android.pesdk.ui.activity

/** The photo editor's activity: the editor screen that the camera screen opens on a captured image. */
open class PhotoEditorActivity : EditorActivity()
