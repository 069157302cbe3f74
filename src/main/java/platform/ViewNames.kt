package platform

// Binding: a Compose host view and the pooling-container listener that its composition
// strategy adds (app.lambda.SwitchLambda's kind 6 removes both).

typealias HostView = android.view.View

typealias ContainerListener = androidx.customview.poolingcontainer.PoolingContainerListener
