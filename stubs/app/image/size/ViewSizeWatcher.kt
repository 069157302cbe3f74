// Stand-in for Coil's ViewSizeResolver (Coil is not served): the size of a request is read from
// a view once it is laid out, through a pre-draw listener on its tree observer.
package app.image.size

import android.view.View
import android.view.ViewTreeObserver

typealias PreDrawCallback = ViewTreeObserver.OnPreDrawListener

interface ViewSizeWatcher {
    val view: View
}
