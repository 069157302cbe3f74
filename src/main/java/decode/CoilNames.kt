package decode

import coil.decode.ImageSource
import okio.BufferedSource

// Binding: Coil (coil-base) under the names ImageTask's bitmap decoder (kind 4) calls it by.

typealias DecodeResult = coil.decode.DecodeResult

/** ImageSource.source(): the image's bytes. */
fun ImageSource.rawSource(): BufferedSource = source()

/** ImageSource.metadata. */
fun ImageSource.metadata(): ImageSource.Metadata? = metadata

/** Coil's decoder never scales up where an inexact size is allowed (Options.allowInexactSize). */
val coil.request.Options.preventUpscale: Boolean get() = allowInexactSize
