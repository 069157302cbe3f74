package app.editor2

/** The event that ActionFunction's case 24 sends before the item's own event. */
object Z_2 : app.upload.asset.Action {
    val a: Z_2 get() = this
}
