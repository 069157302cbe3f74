package license

/** Binding: the licence under the name that SdkUtils takes it by. */
typealias n_2 = License
