// Stand-in for Coil's ErrorResult and NullRequestDataException (Coil is not served): a failed
// request's cause, and the cause of a request that had no data to load.
package app.image.request

class ErrorResult(val cause: Throwable)

class MissingDataException : RuntimeException("The request's data is null.")
