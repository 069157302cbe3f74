package events

/** An event that carries a state's update block (app.lambda.SwitchLambda, kind 18). */
class StateEvent(val update: Any)
