package lf

import app.assets.model.LibraryCategory

/**
 * The state of an effect sheet (SwitchLambda cases 16 and 17): b the design block it edits, d the
 * library category it shows, e the items it holds.
 */
class d_2(val b: Int, val d: LibraryCategory, val e: Collection<*>)
