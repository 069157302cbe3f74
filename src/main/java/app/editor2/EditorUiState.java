/*
 * Holds the editor screen's immutable state: loading and close-dialog flags, an optional error,
 * the export status and whether the scene is loaded. The no-argument constructor gives the
 * starting values, and copy builds changed instances under a bit mask. equals and hashCode cover
 * all five fields, so states with the same values are interchangeable. As a Parcelable it keeps
 * only the dialog flag and export status, and UiStateCreator rebuilds the rest from defaults, so
 * after a round trip loading is true, error is null and sceneIsLoaded is false.
 */
package app.editor2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class EditorUiState extends PanelState implements Parcelable {
   /**
    * Parcelable requires a public static field named CREATOR, which the platform uses to read
    * instances back from a parcel.
    */
   public static final UiStateCreator CREATOR = new UiStateCreator();
   public final boolean showLoading;
   public final boolean showCloseConfirmationDialog;
   public final Throwable error;
   public final EditorResult videoExportStatus;
   public final boolean sceneIsLoaded;

   public EditorUiState() {
      // Starting state: loading shown, no dialog, no error, IdleState.instance as the export
      // status and no scene loaded yet.
      this(true, false, null, IdleState.instance, false);
   }

   public EditorUiState(boolean showLoading, boolean showCloseConfirmation, Throwable error, EditorResult videoExportStatus, boolean sceneIsLoaded) {
      // The export status must not be null, while error may be.
      Intrinsics.checkNotNullParameter(videoExportStatus, "videoExportStatus");
      this.showLoading = showLoading;
      this.showCloseConfirmationDialog = showCloseConfirmation;
      this.error = error;
      this.videoExportStatus = videoExportStatus;
      this.sceneIsLoaded = sceneIsLoaded;
   }

   // Bits set in mask keep the values of state; sceneIsLoaded is otherwise reset to false.
   public static EditorUiState copy(EditorUiState state, boolean showLoading, boolean showCloseConfirmationDialog, Throwable error, EditorResult videoExportStatus, int mask) {
      // Example: mask 0x13 sets bits 1, 2 and 0x10, so showLoading, the dialog flag and
      // sceneIsLoaded come from state, while error and status come from the arguments.
      boolean newShowLoading = (mask & 1) != 0 ? state.showLoading : showLoading;
      boolean newShowDialog = (mask & 2) != 0 ? state.showCloseConfirmationDialog : showCloseConfirmationDialog;
      Throwable newError = (mask & 4) != 0 ? state.error : error;
      EditorResult newStatus = (mask & 8) != 0 ? state.videoExportStatus : videoExportStatus;
      boolean newSceneIsLoaded = (mask & 0x10) != 0 ? state.sceneIsLoaded : false;
      // Checked here because newStatus comes from the argument whenever bit 8 is clear.
      Intrinsics.checkNotNullParameter(newStatus, "videoExportStatus");
      return new EditorUiState(newShowLoading, newShowDialog, newError, newStatus, newSceneIsLoaded);
   }

   @Override
   public final int describeContents() {
      // No file descriptors are written, so no special content flags are reported.
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EditorUiState)) {
         return false;
      } else {
         EditorUiState state = (EditorUiState)other;
         if (this.showLoading != state.showLoading) {
            return false;
         } else if (this.showCloseConfirmationDialog != state.showCloseConfirmationDialog) {
            return false;
         } else if (!Intrinsics.areEqual(this.error, state.error)) {
            return false;
         } else if (!Intrinsics.areEqual(this.videoExportStatus, state.videoExportStatus)) {
            return false;
         } else {
            return this.sceneIsLoaded == state.sceneIsLoaded;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the same five fields that equals compares with the usual factor of 31, so equal
      // states always hash alike.
      int hash = this.showLoading ? 1 : 0;
      hash = hash * 31 + (this.showCloseConfirmationDialog ? 1 : 0);
      hash = hash * 31 + (this.error == null ? 0 : this.error.hashCode());
      hash = hash * 31 + this.videoExportStatus.hashCode();
      return hash * 31 + (this.sceneIsLoaded ? 1 : 0);
   }

   @Override
   public final String toString() {
      return "EditorUiState(showLoading=" + this.showLoading + ", showCloseConfirmationDialog=" + this.showCloseConfirmationDialog + ", error=" + this.error + ", videoExportStatus=" + this.videoExportStatus + ", sceneIsLoaded=" + this.sceneIsLoaded + ')';
   }

   // Only the dialog flag and the export status are written to the parcel.
   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeByte((byte)(this.showCloseConfirmationDialog ? 1 : 0));
      parcel.writeParcelable(this.videoExportStatus, flags);
   }
}
