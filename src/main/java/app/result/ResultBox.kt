package app.result

/** A result handed to a callback (a grant's outcome and the like). */
class ResultBox(val value: Any?)
