/*
 * Suspend lambda that deletes the file held by a SuccessResult and finishes with Unit; create
 * binds each new run to the same result, and invoke starts it at once.
 */
package app.jalvodex;

import app.fetch.SuccessResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteFileJob extends Rc.i_2 implements Function2 {
      public final SuccessResult file;

      public DeleteFileJob(SuccessResult file, Pc.f_2 completion) {
          super(2, completion);
          this.file = file;
      }

      @Override
      public final Pc.f_2 create(Object scope, Pc.f_2 completion) {
          return new DeleteFileJob(this.file, completion);
      }

      @Override
      public final Object invoke(Object scope, Object completion) {
          return ((DeleteFileJob) this.create((app.coroutine2.G_2) scope, (Pc.f_2) completion)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object result) {
          Qc.a_2 suspended = Qc.a_2.COROUTINE_SUSPENDED;
          S5.l_2.M0(result);
          // Runs without suspending: the work is a single delete call, and Unit is returned
          // whatever that call produced.
          this.file.file.delete();
          return Unit.INSTANCE;
      }
   }
