/*
 * Continuation for AppContextHolder.awaitGesture: on resume it stores the result, sets the sign
 * bit of flags and calls that method with five nulls and itself, so the object, page, stream,
 * index and float fields carry everything the call needs.
 */
package app.mapping;

import app.gesture.AppContextHolder;
import java.io.Serializable;

public final class MultiStepContinuation extends Rc.c_2 {
      public int flags;

      public Object result;

      public Object first;
      public Object second;
      public a1.p_2 page;
      public Serializable stream;
      public Object third;
      public Object fourth;
      public int index;
      public float scaleX;
      public float offsetY;
      public float scaleY;

      public MultiStepContinuation(Pc.f_2 completion) {
          super(completion);
      }

      @Override
      public final Object invokeSuspend(Object result) {
          this.result = result;
          this.flags |= 0x80000000;
          return AppContextHolder.awaitGesture(null, null, null, null, null, this);
      }
   }
