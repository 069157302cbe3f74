package attach

/** Binding: a view's attach-state listener (app.lambda.SwitchLambda's kind 6). */
typealias AttachListener = android.view.View.OnAttachStateChangeListener
