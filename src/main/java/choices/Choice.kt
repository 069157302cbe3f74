package choices

/** One choice of a list; a tap hands its [value] to the list's callback (app.lambda.SwitchLambda, kind 14). */
class Choice(val value: Any?)
