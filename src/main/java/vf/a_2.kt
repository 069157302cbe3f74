package vf

/** The canvas state that SwitchLambda's case 23 reads: a its size, handed on in a Df.h0_2 event as it is. */
class a_2(val a: Any?)
