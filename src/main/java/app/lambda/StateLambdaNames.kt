package app.lambda

// Join: SwitchLambda's kind 18 hands a state to app.channel.io.StateLambda (target 7: the state's
// value as the layer's two scales).
typealias StateLambda = app.channel.io.StateLambda
