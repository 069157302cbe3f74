/*
 * Coroutine body for a bring-into-view request. Once given a scope, it starts two child coroutines
 * side by side in that scope: one built from the node, coordinates and local rect provider, and
 * one built from the node and the bounds function. create copies the captured values into a fresh
 * instance bound to the new scope, and invoke runs that instance straight away.
 */
package app.focus.responder;

import util.Intrinsics;

import layout.Coordinates;

import app.coroutine2.CoroutineScope;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambda.LambdaImpl;

import continuations.Continuation2;

public final class BringIntoViewCoroutine2 extends LambdaImpl implements Function2 {
   public Object scope;
   public final BringIntoViewModifier node;
   public final Coordinates coordinates;
   public final Function0 localRect;
   public final Function0 boundsFunction;

   public BringIntoViewCoroutine2(BringIntoViewModifier node, Coordinates coordinates, Function0 localRect, Function0 boundsFunction, Continuation2 completion) {
      super(2, completion);
      this.node = node;
      this.coordinates = coordinates;
      this.localRect = localRect;
      this.boundsFunction = boundsFunction;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // Each invocation gets its own instance, so the scope set on the next line is not shared
      // between runs.
      BringIntoViewCoroutine2 coroutine = new BringIntoViewCoroutine2(this.node, this.coordinates, this.localRect, this.boundsFunction, completion);
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BringIntoViewCoroutine2) this.create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result passed in is rethrown before anything is launched.
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      BringIntoViewModifier node = this.node;
      Intrinsics.launch(coroutineScope, null, 0, new BringIntoViewCoroutine(node, this.coordinates, this.localRect, null), 3);
      // The job from this second launch is the coroutine's result; the first launch is not awaited
      // here.
      return Intrinsics.launch(coroutineScope, null, 0, new ResponderCoroutine(node, this.boundsFunction, null), 3);
   }
}
