package Df

/** A design block by its id. */
class a_2(@JvmField val a: Int)
