/*
 * A coroutine step with three inputs that returns the AssetDefinition it was given, unchanged.
 * Only the definition argument is kept, and the step has no suspension point.
 */
package app.editor2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import ly.img.engine.AssetDefinition;

public final class JalvoDexStep extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
   public AssetDefinition definition;

   public JalvoDexStep(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object invoke(Object context, Object definition, Object filter, Object continuation) {
      // The arity of 4 counts the continuation together with the three inputs.
      JalvoDexStep step = new JalvoDexStep(4, (Continuation)continuation);
      step.definition = (AssetDefinition)definition;
      return step.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Handing back the stored definition makes the step an identity over definitions.
      return this.definition;
   }
}
