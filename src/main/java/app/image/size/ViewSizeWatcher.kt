// Coil's view size resolver under invented names (coil-base 2.4.0 is served).
package app.image.size

import android.view.ViewTreeObserver

typealias PreDrawCallback = ViewTreeObserver.OnPreDrawListener

typealias ViewSizeWatcher = coil.size.ViewSizeResolver<*>
