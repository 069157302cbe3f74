package listitems

/** A lazy list's items, which its scroll-to-index action counts. */
typealias ListItems = lazylist.ItemCountProvider
