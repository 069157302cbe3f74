package Se

/**
 * A progress's state: Idle while nothing has progressed (StateSetterLambda kind 3 stores it for a
 * percent of zero).
 */
enum class w_2 {
    Idle,
}
