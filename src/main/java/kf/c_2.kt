package kf

/** A picked option (app.lazy.ActionFunction case 27 sends its value b in a Df.K_2 event). */
class c_2(val b: Any?)
