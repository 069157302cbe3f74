package ly.img.android.pesdk.ui.panels

import app.editor.actions.EditorActivity2
import app.editor.actions.EditorContext

/** The video library panel's name for the editor that launches intents for a result. */
fun EditorContext.intentLauncher(): EditorActivity2 = editor
