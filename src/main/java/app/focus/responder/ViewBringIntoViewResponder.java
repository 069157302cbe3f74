/*
 * Translates the requested rect by the position of the given coordinates and asks the wrapped View
 * to show that rectangle on screen.
 */
package app.focus.responder;

import android.graphics.Rect;
import android.view.View;

import util.Intrinsics;

import layout.Coordinates;

import geometry.OffsetValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import continuations.Continuation2;

/**
 * Implements [BringIntoViewResponder] using an Android [View] by requesting
 * the target rectangle on screen.
 */
public final class ViewBringIntoViewResponder implements BringIntoViewResponder {

   public final View view;

   public ViewBringIntoViewResponder(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.view = view;
   }

   @Override
   public final Object bringIntoView(Coordinates coordinates, Function0 rectProvider, Continuation2 continuation) {
      // position is the packed offset that is added to the rect below.
      long position = androidx.compose.ui.layout.a_2.m(coordinates);
      OffsetValue rect = (OffsetValue) rectProvider.invoke();
      if (rect != null) {
         OffsetValue translated = rect.translate(position);
         // Edges are truncated to int, so an edge at 10.7 becomes 10 and the rect can shift by a
         // fraction of a pixel.
         Rect screenRect = new Rect((int) translated.left, (int) translated.top, (int) translated.right, (int) translated.bottom);
         this.view.requestRectangleOnScreen(screenRect, false);
         return Unit.INSTANCE;
      }
      // A null rect requests nothing and still completes with Unit.
      return Unit.INSTANCE;
   }
}
