/*
 * Continuation for PathUtils.process: on resume it keeps the result, sets the sign bit of flags
 * and re-enters process on the owner, passing null and itself.
 */
package app.mapping;

public final class FetchContinuation extends Rc.c_2 {
      public final PathUtils owner;
      public int flags;

      public Object result;

      public app.coroutine2.G_2 key;
      public PathUtils source;

      public FetchContinuation(PathUtils owner, Pc.f_2 completion) {
          super(completion);
          this.owner = owner;
      }

      @Override
      public final Object invokeSuspend(Object result) {
          this.result = result;
          this.flags |= 0x80000000;
          return this.owner.process(null, this);
      }
   }
