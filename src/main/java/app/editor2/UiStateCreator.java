/*
 * Rebuilds an EditorUiState from a parcel in the order writeToParcel wrote it: first a dialog-flag
 * byte, then the EditorResult export status.
 */
package app.editor2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelCompat;
import kotlin.jvm.internal.Intrinsics;

public final class UiStateCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      boolean showCloseConfirmationDialog = false;
      // Any nonzero byte reads as true, which matches the 1 written for true.
      if (parcel.readByte() != 0) {
         showCloseConfirmationDialog = true;
      }

      Object parcelable = ParcelCompat.readParcelable(parcel, EditorResult.class.getClassLoader(), EditorResult.class);
      // A null export status throws here, because EditorUiState requires one.
      Intrinsics.checkNotNull(parcelable);
      EditorResult videoExportStatus = (EditorResult)parcelable;
      // Fields left out of the parcel take fixed values: loading true, no error and no scene
      // loaded.
      return new EditorUiState(true, showCloseConfirmationDialog, null, videoExportStatus, false);
   }

   @Override
   public final Object[] newArray(int size) {
      return new EditorUiState[size];
   }
}
