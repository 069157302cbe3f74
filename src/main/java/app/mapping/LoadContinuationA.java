/*
 * Continuation for PathUtils.processKeyA: on resume it stores the result, sets the sign bit of
 * flags and re-enters processKeyA with nulls, leaving key, source, entry and session to be read
 * from here.
 */
package app.mapping;

public final class LoadContinuationA extends Rc.c_2 {
      public final PathUtils owner;
      public int flags;

      public Object result;

      public app.coroutine2.G_2 key;
      public PathUtils source;
      public TimestampKeyA entry;
      public n0.b_2 session;

      public LoadContinuationA(PathUtils owner, Pc.f_2 completion) {
          super(completion);
          this.owner = owner;
      }

      @Override
      public final Object invokeSuspend(Object result) {
          this.result = result;
          this.flags |= 0x80000000;
          return this.owner.processKeyA(null, null, this);
      }
   }
