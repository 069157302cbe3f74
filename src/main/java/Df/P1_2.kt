package Df

/**
 * A value holder of the editor's panels: BranchingFunction's case 17 hands out its [m]. Nothing
 * builds it or says what the value is, so it carries the value it is built with.
 */
class P1_2(@JvmField val m: Any?)
