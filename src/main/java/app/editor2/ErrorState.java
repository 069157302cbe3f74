/*
 * An Action that carries a Throwable, which must not be null at construction.
 */
package app.editor2;

import app.upload.asset.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements Action {
   public final Throwable error;

   public ErrorState(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "error");
      this.error = error;
   }
}
