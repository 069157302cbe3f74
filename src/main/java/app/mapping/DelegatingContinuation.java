/*
 * Continuation that, when resumed, saves the result, sets the sign bit of flags and calls
 * PointerHelpers.awaitEvent again with two nulls and itself.
 */
package app.mapping;

public final class DelegatingContinuation extends Rc.c_2 {
      public int flags;

      public Object result;

      public a1.i_2 config;
      public a1.b_2 input;

      public DelegatingContinuation(Pc.f_2 completion) {
          super(completion);
      }

      @Override
      public final Object invokeSuspend(Object result) {
          this.result = result;
          this.flags |= 0x80000000;
          return PointerHelpers.awaitEvent(null, null, this);
      }
   }
