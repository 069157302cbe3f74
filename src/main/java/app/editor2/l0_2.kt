package app.editor2

/** A selection that ActionFunction's case 26 hands on as a b0_2 event: its two values as given. */
class l0_2(val a: Any?, val b: Any?)
