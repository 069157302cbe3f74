package app.security

/** The public key's fetch; its name tags the fetch's log. */
class KeyUtils
