package ly.img.engine.internal.model

/** A validated licence, with the user and device that it was validated for. */
class LicenseValidationResult(val license: String, val userId: String?, val deviceId: String?)
