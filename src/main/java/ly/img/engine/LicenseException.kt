package ly.img.engine

/** The engine refuses to start: the licence is missing or not valid. */
class LicenseException(message: String) : Exception(message)
