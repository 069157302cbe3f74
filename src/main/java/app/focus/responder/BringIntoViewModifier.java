/*
 * A responder node that provides itself as a local value under BringIntoViewKeys.responderKey and
 * answers bring-into-view requests. bringIntoView packages the target coordinates, the rect
 * provider and a bounds function into a BringIntoViewCoroutine2 and runs it through
 * coroutineScope. computeLocalRect maps a provided rect into this node's coordinate space.
 */
package app.focus.responder;

import layout.Coordinates;

import geometry.OffsetValue;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.lambda.SwitchLambda;

import app.compose.util.AppHelpers;

import relocation.ResponderNode;

import scope.LazyKt;

import local.LocalKey;
import local.LocalProvider;

import continuations.Continuation2;

public final class BringIntoViewModifier extends ResponderNode implements LocalProvider, BringIntoViewResponder {
   public CategoryItem observer;

   /**
    * Returns the rect from [rectProvider] translated by the bounds of [coordinates] within this
    * node's coordinates, or null if either side is unavailable.
    */
   public static final OffsetValue computeLocalRect(BringIntoViewModifier modifier, Coordinates coordinates, Function0 rectProvider) {
      Coordinates nodeCoordinates = modifier.getCoordinates();
      OffsetValue localRect = null;
      if (nodeCoordinates != null) {
         // Detached coordinates are treated as missing, so the result is null.
         if (!coordinates.isAttached()) {
            coordinates = null;
         }

         if (coordinates != null) {
            OffsetValue rect = (OffsetValue) rectProvider.invoke();
            if (rect != null) {
               OffsetValue bounds = nodeCoordinates.boundingBoxOf(coordinates, false);
               // For example, a rect (0, 0, 10, 10) with bounds whose top-left is (5, 20) becomes
               // (5, 20, 15, 30).
               localRect = rect.translate(AppHelpers.packFloatPair(bounds.left, bounds.top));
            }
         }
      }

      return localRect;
   }

   @Override
   public final Object bringIntoView(Coordinates coordinates, Function0 rectProvider, Continuation2 continuation) {
      SwitchLambda boundsFunction = new SwitchLambda(this, coordinates, rectProvider, 20);
      Object result = LazyKt.coroutineScope(new BringIntoViewCoroutine2(this, coordinates, rectProvider, boundsFunction, null), continuation);
      // Any result other than suspension is reported as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public final LocalKey getKey() {
      return BringIntoViewKeys.responderKey;
   }

   @Override
   public final Object getValue() {
      // The value provided under the key is this node itself.
      return this;
   }

   public BringIntoViewModifier(ViewBringIntoViewResponder responder) {
      super(responder);
   }
}
