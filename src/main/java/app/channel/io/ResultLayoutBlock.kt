/*
 * Either places content at an animated slide offset or delivers a request's outcome to a callback,
 * depending on which constructor built it. The layout constructor keeps the caller's kind, while
 * the request constructor fixes kind to 1. The fields state and placeable hold different types in
 * each case.
 */
package app.channel.io

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Placeable
import errors.ErrorResults
import request.RequestCallback
import request.RequestResult
import request.RequestRunner
import slide.SlideNode

class ResultLayoutBlock : (Any?) -> Unit {
  val kind: Int;
  val offset: Long;
  val state: Any?;
  /**
   * Holds a Placeable for layout kinds and the RequestCallback for kind 1.
   */
  val placeable: Any?;

  constructor(source: LayoutModifier, placeable: Placeable, offset: Long, kind: Int) {
    this.kind = kind;
    this.state = source;
    this.placeable = placeable;
    this.offset = offset;
  }

  constructor(target: RequestRunner, offset: Long, callback: RequestCallback) {
    this.kind = 1;
    this.state = target;
    this.offset = offset;
    this.placeable = callback;
  }

  fun placeContent(scope: Placeable.PlacementScope) {
    when (this.kind) {
      0 -> {
        val modifier = this.state as SlideModifier;
        // The CanvasBlock turns each EnterExitState into its target offset, using offset as the
        // packed content size. The animated value is read at placement time.
        val animation = modifier.lazyAnimation.animate(
          modifier.transitionSpec,
          CanvasBlock(modifier, this.offset, 0)
        );
        with(scope) { (placeable as Placeable).placeRelative(animation.value) };
      }
      else -> {
        // Any kind other than 0 that reaches here treats state as a SlideNode.
        val node = this.state as SlideNode;
        val animation = node.lazyAnimation.animate(
          node.transitionSpec,
          CanvasBlock(node, this.offset, 4)
        );
        with(scope) { (placeable as Placeable).placeRelative(animation.value) };
      }
    };
  }

  override fun invoke(p1: Any?) {
    when (this.kind) {
      0 -> placeContent(p1 as Placeable.PlacementScope);
      1 -> {
        // On success the runner delivers the RequestResult along with offset and the callback. On
        // failure the throwable becomes an error result and is dispatched to the same callback.
        val result = p1 as Result<*>;
        val runner = this.state as RequestRunner;
        @Suppress("UNCHECKED_CAST")
        val callback = this.placeable as (Any?) -> Any?;
        result
          .onSuccess { runner.deliver(it as RequestResult, offset, callback) }
          .onFailure { CallbackDispatch.dispatch(ErrorResults.failureOf(it), callback) };
      }
      else -> placeContent(p1 as Placeable.PlacementScope);
    };
  }
}
