/*
 * Returns the given Parcelable state unchanged for every context and action, so applying it leaves
 * saved state exactly as it came in.
 */
package app.editor2

import app.upload.asset.Action
import android.os.Parcelable
import context.EditorContext2
import functions.ComposableFunction3
import kotlin.jvm.internal.Lambda

/**
 * Hands the saved state back unchanged.
 */
object StateRestorer : Lambda<Parcelable>(3),
    ComposableFunction3<EditorContext2, Parcelable, Action, Parcelable> {
    override fun invoke(editorContext: EditorContext2, state: Parcelable, event: Action): Parcelable = state
}
