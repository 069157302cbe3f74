package lf

/**
 * The state of a colour property sheet (SwitchLambda case 18): a the block property it edits (RG's
 * sf.j_2 entries), which a picked colour is set on.
 */
class f_2(val a: Any?)
