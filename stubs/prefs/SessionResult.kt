// Stand-in for the session value that Firebase sessions keeps in its DataStore (its internals are
// not served): what a corrupt store is replaced with.
package prefs

class SessionResult(val value: Boolean)
