/*
 * Opens an activity-result launcher from a coroutine body, but first asks for camera permission
 * when the contract is a camera source that the app declares and has not yet been granted. The
 * constructor captures the contract, a Context, a MutableState that signals the permission
 * request, a CollectingFlow holding the launch input and a completed flag, and the launcher.
 * create copies these for each run, and invoke runs invokeSuspend at once with Unit.
 */
package app.editor;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import app.camera.CameraCaptureSource;
import app.camera.CameraSource;
import app.upload.asset.CollectingFlow;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CameraPermissionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
   public final androidx.activity.result.contract.ActivityResultContract context;
   public final Context contextHolder;
   public final MutableState stateHolder;
   public final CollectingFlow flow;
   public final androidx.activity.result.ActivityResultLauncher launcher;

   public CameraPermissionCheck(androidx.activity.result.contract.ActivityResultContract context,
      Context contextHolder,
      MutableState stateHolder,
      CollectingFlow flow,
      androidx.activity.result.ActivityResultLauncher launcher,
      Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.contextHolder = contextHolder;
      this.stateHolder = stateHolder;
      this.flow = flow;
      this.launcher = launcher;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new CameraPermissionCheck(this.context, this.contextHolder, this.stateHolder, this.flow, this.launcher, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((CameraPermissionCheck)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         androidx.activity.result.contract.ActivityResultContract contract = this.context;
         // Any other contract skips the permission check and goes straight to the launch step.
         if(contract instanceof CameraSource || contract instanceof CameraCaptureSource) {
            Context appContext = this.contextHolder;
            // 4096 asks the package manager for the declared permissions.
            String[] requestedPermissions = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 4096).requestedPermissions;
            // If no permissions are declared, or CAMERA is not among them, the loop finds nothing
            // and the launch still happens.
            if(requestedPermissions != null) {
               for(String permission : requestedPermissions) {
                  if(Intrinsics.areEqual(permission, "android.permission.CAMERA")) {
                     // 0 is PackageManager.PERMISSION_GRANTED; when permission is granted, break
                     // leads on to the launch.
                     if(ContextCompat.checkSelfPermission(appContext, "android.permission.CAMERA") == 0) {
                        break;
                     }

                     // Camera declared but not granted: ask for it instead of launching.
                     Boolean request = Boolean.TRUE;
                     // Returning here leaves completed unchanged, so a later run with the same
                     // flow can still launch once permission exists.
                     this.stateHolder.setValue(request);
                     return Unit.INSTANCE;
                  }
               }
            }
         }

         if(!(contract instanceof ThrowingContract)) {
            CollectingFlow openContract = this.flow;
            // completed is set before launch, so a second run with the same flow does not launch
            // again.
            if(!openContract.completed) {
               openContract.completed = true;
               Object input = openContract.state;
               this.launcher.launch(input);
            }
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Checked exceptions, such as a name-not-found failure from getPackageInfo, leave through
         // rethrow unwrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions unchanged, as Kotlin does.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
