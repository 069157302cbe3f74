/*
 * A coroutine step that writes a ByteBuffer to a new temporary file and returns that File. The
 * file is named by a random UUID, with an extension taken from the mime type. create passes the
 * same buffer and mime type to a fresh instance, and invoke runs it at once, with no suspension
 * point. Any failure, including a checked IOException, is rethrown unchanged through sneakyThrow.
 */
package app.editor2;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

import app.scene.assets.MimeType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class WriteTempFile extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MimeType mimeType;
   public final ByteBuffer buffer;

   public WriteTempFile(ByteBuffer byteBuffer, Continuation continuation, MimeType mimeType) {
      super(2, continuation);
      this.mimeType = mimeType;
      this.buffer = byteBuffer;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Continuation step = new WriteTempFile(this.buffer, completion, this.mimeType);
      return step;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((WriteTempFile)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // The part after the last "/" of the mime type becomes the file extension.
         List parts = gd.o_2.v0(this.mimeType.value, new String[]{"/"}, 0, 6);
         // The last element of the returned list becomes the suffix after the dot.
         String ext = (String)CollectionsKt.last(parts);
         // The file goes into the default temporary directory, and the random UUID prefix makes
         // name clashes unlikely.
         File createTempFile = File.createTempFile(UUID.randomUUID().toString(), "." + ext);
         Intrinsics.checkNotNull(createTempFile);
         // try-with-resources closes the stream and its channel even when the write throws.
         try (FileOutputStream outputStream = new FileOutputStream(createTempFile)) {
            // Only the bytes between the buffer's position and its limit are written, and the
            // position moves past them.
            outputStream.getChannel().write(this.buffer);
         }
         return createTempFile;
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
