package j4

/** What holds d, the l4.a_2 that app.lazy.ActionFunction's case 15 hands a U1.a_2 to. */
class a_2(@JvmField val d: Any?)
