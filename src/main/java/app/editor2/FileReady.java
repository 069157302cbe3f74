/*
 * An Action carrying a file and its mime type string, both checked non-null when the Action is
 * built.
 */
package app.editor2;

import java.io.File;

import app.upload.asset.Action;
import kotlin.jvm.internal.Intrinsics;

public final class FileReady implements Action {
   public final File file;
   public final String mimeType;

   public FileReady(File file, String mimeType) {
      Intrinsics.checkNotNullParameter(file, "file");
      Intrinsics.checkNotNullParameter(mimeType, "mimeType");
      this.file = file;
      this.mimeType = mimeType;
   }
}
