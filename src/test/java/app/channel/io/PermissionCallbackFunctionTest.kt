/*
 * Chains two PermissionCallbackFunction instances: the one built with 18 passes the list on to the
 * one built with 19, which emits a PermissionsResultEvent.
 */
package app.channel.io

import app.permissions.PermissionsResultEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class PermissionCallbackFunctionTest {
    @Test
    fun theGrantedPermissionsReachTheCallbackAsAnEventWithTheirNames() {
        val events = mutableListOf<Any?>()
        val toEvent = PermissionCallbackFunction(19) { events += it }
        val answer = PermissionCallbackFunction(18) { toEvent.invoke(it) }

        // Of the three permissions, READ_CONTACTS yields no name.
        answer.invoke(listOf("android.permission.CAMERA", "android.permission.READ_CONTACTS", "android.permission.ACCESS_FINE_LOCATION"))

        val event = events.single() as PermissionsResultEvent
        assertEquals(listOf("camera", "location"), event.result)
    }

}
