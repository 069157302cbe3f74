package Df

import app.upload.asset.Action

// The editor events (app.upload.asset.Action, the editor's event type) that the sheets' callbacks in
// app.adapters.SwitchLambda (cases 19, 20, 23) and app.lazy.ActionFunction (27, 29) send to their
// onEvent, each carrying the values it is built with. Singletons are read as `a`, as the compiled
// callers read them.

/** Sent alone when the style tag "NONE" is picked (case 19). */
object P_2 : Action {
    val a: P_2 get() = this
}

/** Sent before j_2 when a style tag is picked while the style is not on yet (case 19). */
object U_2 : Action {
    val a: U_2 get() = this
}

/** A picked style tag (case 19). */
class j_2(val tag: String) : Action

/** A picked colour, packed as Compose packs a Color (case 20). */
class D_2(val color: Long) : Action

/** Sent after D_2 when the picked colour differs from the state's colour or the state is off (case 20). */
object k_2 : Action {
    val a: k_2 get() = this
}

/** The canvas size picked in a sheet (SwitchLambda case 23), as the canvas state holds it. */
class h0_2(val canvasSize: Any?) : Action

/** The event that ActionFunction's case 27 sends with the picked item's value. */
class K_2(val value: Any?) : Action

/** The event that ActionFunction's last case sends with the first value of the picked pair. */
class e_2(val value: Any?) : Action

/** A property of the edited block set to a value (SwitchLambda case 18: the colour sheet's property and its picked colour). */
class h_2(val property: Any?, val value: Any?) : Action
