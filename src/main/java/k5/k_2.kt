package k5

/**
 * The result callbacks of a runtime permission request: [a] with the permissions asked for when all
 * are granted, [f] with the denied, the granted and the asked ones otherwise.
 */
interface k_2 {
    fun a(needPermissions: List<String>)

    fun f(deniedPermissions: List<String>, grantedPermissions: List<String>, needPermissions: List<String>)
}
