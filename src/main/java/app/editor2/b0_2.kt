package app.editor2

/** The event of a selection (ActionFunction case 26): the selection's two values. */
class b0_2(val a: Any?, val b: Any?) : app.upload.asset.Action
