package entries

/** One entry that an AppHelpers filter accepts or not. */
typealias Entry = Map.Entry<*, *>
