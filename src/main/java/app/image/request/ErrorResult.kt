// Coil's request results under invented names (coil-base 2.4.0 is served).
package app.image.request

import coil.request.ErrorResult


typealias MissingDataException = coil.request.NullRequestDataException

/** The error's cause under the name that its callers read. */
val ErrorResult.cause: Throwable get() = throwable
