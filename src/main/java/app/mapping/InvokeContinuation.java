/*
 * Continuation that resumes ActionPerformer.perform: it stores the result, sets the sign bit of
 * flags and calls perform with null for both other arguments, so scale, key, callback and source
 * must come from its fields.
 */
package app.mapping;

import kotlin.jvm.functions.Function0;

public final class InvokeContinuation extends Rc.c_2 {
      public final ActionPerformer owner;
      public int flags;

      public Object result;

      public float scale;
      public Lc.a_2 key;
      public Function0 callback;
      public ActionPerformer source;

      public InvokeContinuation(ActionPerformer owner, Pc.f_2 completion) {
          super(completion);
          this.owner = owner;
      }

      @Override
      public final Object invokeSuspend(Object result) {
          this.result = result;
          this.flags |= 0x80000000;
          return this.owner.perform(null, null, this);
      }
   }
