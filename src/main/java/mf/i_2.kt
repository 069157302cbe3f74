package mf

/**
 * The state of a colour sheet that SwitchLambda's case 20 reads: b whether the colour is on, c the
 * colour, packed as Compose packs a Color.
 */
class i_2(val b: Boolean, val c: Long)
