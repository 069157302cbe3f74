/*
 * Turns a captured engine VideoThumbnailResult into an Android Bitmap in one coroutine run and
 * returns the bitmap as the coroutine's result. create and invoke rebuild and run the body with
 * Unit, and nothing suspends.
 */
package app.editor;

import android.graphics.Bitmap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ly.img.engine.VideoThumbnailResult;

public final class VideoThumbnailToBitmap extends SuspendLambda implements Function2<Object, Object, Object> {
   public final VideoThumbnailResult result;

   public VideoThumbnailToBitmap(VideoThumbnailResult result, Continuation continuation) {
      super(2, continuation);
      this.result = result;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new VideoThumbnailToBitmap(this.result, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((VideoThumbnailToBitmap)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(value);
      VideoThumbnailResult thumbnail = this.result;
      // ARGB_8888 takes four bytes per pixel, so the image data must hold at least width times
      // height times 4 bytes; for example, 160 by 90 needs 57,600 bytes, and a shorter buffer
      // makes copyPixelsFromBuffer throw.
      Bitmap bitmap = Bitmap.createBitmap(thumbnail.getWidth(), thumbnail.getHeight(), Bitmap.Config.ARGB_8888);
      bitmap.copyPixelsFromBuffer(thumbnail.getImageData());
      return bitmap;
   }
}
