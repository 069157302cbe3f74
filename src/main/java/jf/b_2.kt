package jf

/** A block's properties with their values (readBlockProperties). */
class b_2(@JvmField val a: List<sf.e_2>)
