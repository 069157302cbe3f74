/*
 * A single stateless (LambdaEvent) -> Unit instance whose invoke does nothing.
 */
package app.swipe

import app.lambda.LambdaEvent

private object NoOpConsumer : (LambdaEvent) -> Unit {
    // Ignores the event
    override fun invoke(it: LambdaEvent) {
    }
}
