/*
 * Suspend lambda that marks primaryFlag on its LoadState and then calls b with null on that
 * state's signal; each run gets its own instance through create.
 */
package app.mapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagBLambdaB extends Rc.i_2 implements Function2 {
      public final LoadState owner;

      public FlagBLambdaB(LoadState owner, Pc.f_2 completion) {
          super(2, completion);
          this.owner = owner;
      }

      @Override
      public final Pc.f_2 create(Object scope, Pc.f_2 completion) {
          return new FlagBLambdaB(this.owner, completion);
      }

      @Override
      public final Object invoke(Object scope, Object completion) {
          return ((FlagBLambdaB) this.create((app.coroutine2.G_2) scope, (Pc.f_2) completion)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object result) {
          Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
          S5.l_2.M0(result);
          // Finishes without suspending and returns Unit; setting the flag first means code
          // reached through b on this thread sees it already true.
          this.owner.primaryFlag = true;
          this.owner.signal.b(null);
          return Unit.INSTANCE;
      }
   }
