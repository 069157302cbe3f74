package intents

/** The submit of a written [text] (app.lambda.SwitchLambda, kind 21). */
data class SubmitText(val text: String)
