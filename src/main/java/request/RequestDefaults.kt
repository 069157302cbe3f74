package request

/** The default values of an image request: Coil's DefaultRequestOptions (the image loader's decoder is Coil's, decode.*). */
typealias RequestDefaults = coil.request.DefaultRequestOptions
