package zf

/** The timeline's state as ComposeContentLambda's kinds 17 and 18 hand it to their sheets (V5.f_2.g, fh.a_2.r). */
typealias g_2 = timeline.TimelineState
