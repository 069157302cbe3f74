package app.swipe

import android.app.Activity

/** Holds the activity that a view state is bound to once it is there (app.adapters.FunctionAdapter kind 12). */
class ActivityHolder(var activity: Activity? = null)
