package app.swipe

import android.app.Activity

/** A view's state, bound to the activity that shows it (app.adapters.FunctionAdapter kind 12). */
class ViewState {
    var activity: Activity? = null
        private set

    fun bind(activity: Activity) {
        this.activity = activity
    }
}
