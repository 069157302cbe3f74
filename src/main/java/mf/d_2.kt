package mf

/**
 * The state of a text style sheet (SwitchLambda case 19): b the state of its style. A picked tag is
 * sent alone while the style is on, and after the event that turns the style on while it is off.
 */
class d_2(val b: StyleState)

/** Whether a sheet's style is on (a). */
class StyleState(val a: Boolean)
