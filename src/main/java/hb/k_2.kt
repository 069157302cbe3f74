package hb

/** A step's result holding its value (the audio step's processed chunk). */
class k_2(@JvmField val a: Any?)
