package app.permissions

/** The answer of a permission request as an event: [result] the request's Result (the granted permissions' names, or its failure). */
class PermissionsResultEvent(val result: Any?)
