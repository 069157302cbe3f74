package ly.img.android.pesdk.ui.activity

/** The editor's base activity (the one that holds the state handler), under the fragments' name. */
typealias ImgLyActivity = app.editor.actions.EditorActivity2
