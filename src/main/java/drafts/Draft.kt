package drafts

/** The text being written, as a submit hands it on (app.lambda.SwitchLambda, kind 21). */
class Draft(val text: String)
