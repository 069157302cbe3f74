package app.permission

/**
 * A permission's state as the request acts on it (PermissionRequestCoroutine, by ordinal): held;
 * never denied; denied for good (only the app's settings can grant it); denied, and the system
 * still asks.
 */
enum class PermissionStatus {
    GRANTED,
    DENIED_FIRST_TIME,
    DENIED_DONT_ASK,
    DENIED_CAN_REQUEST,
}
