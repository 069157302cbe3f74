/*
 * Continuation for PathUtils.processKeyB: on resume it stores the result, sets the sign bit of
 * flags and re-enters processKeyB with nulls, so key, source and entry come from here.
 */
package app.mapping;

public final class LoadContinuationB extends Rc.c_2 {
      public final PathUtils owner;
      public int flags;

      public Object result;

      public app.coroutine2.G_2 key;
      public PathUtils source;
      public TimestampKeyB entry;

      public LoadContinuationB(PathUtils owner, Pc.f_2 completion) {
          super(completion);
          this.owner = owner;
      }

      @Override
      public final Object invokeSuspend(Object result) {
          this.result = result;
          this.flags |= 0x80000000;
          return this.owner.processKeyB(null, null, this);
      }
   }
