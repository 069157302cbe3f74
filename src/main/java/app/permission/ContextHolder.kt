package app.permission

import android.content.Context
import ly.img.android.pesdk.ui.panels.item.BranchingFunction

/**
 * What the permission checks and requests run against: the [context] they check, request and open
 * the app's settings in, and the [preferences] ("PermissionPrefs", made on first use) that remember
 * under each permission's name whether it was asked for before.
 */
class ContextHolder(@JvmField val context: Context) {
    @JvmField
    val preferences: Lazy<Any?> = lazy(BranchingFunction(this, 23))
}
