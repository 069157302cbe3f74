package Uf

/** The editor's event sink as the panels' content is given it (ActionFunction casts it to Df.O1_2: one type). */
typealias y_2 = Df.O1_2

/** The event that ActionFunction's case 25 sends once its flag is cleared. */
class c_2 : app.upload.asset.Action

/** The event that ActionFunction's case 24 sends after Z_2 with the picked item. */
class d_2(val item: Any?) : app.upload.asset.Action

/** The editor's event (EventSenderRef's reference sends one). */
typealias Action = app.upload.asset.Action
