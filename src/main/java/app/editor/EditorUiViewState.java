/*
 * Holds one snapshot of the editor screen's UI state. Its value is the thirteen final constructor
 * fields, and equals, hashCode and toString read only those. Mutable fields for the overlay, bars,
 * item list, edit panel and menu sit beside that value and are set after construction.
 * copy$default derives a changed state: a bit mask decides, for each of the thirteen values,
 * whether it comes from the arguments or the source, and all mutable fields are carried over from
 * the source.
 */
package app.editor;

import app.timeline.TimelineController;
import app.upload.asset.CollectingFlow;
import kotlin.jvm.internal.Intrinsics;

public final class EditorUiViewState {
   public final boolean allowEditorInteraction;
   public final boolean isCanvasVisible;
   public final boolean isDockVisible;
   public final boolean isEditingText;
   public final boolean isInPreviewMode;
   public final boolean isRedoEnabled;
   public final boolean isUndoEnabled;
   /**
    * Never null, because both the constructor and copy$default check it, so hashCode can call
    * openContract.hashCode() without a null test.
    */
   public final CollectingFlow openContract;
   public final int pageCount;
   /**
    * pagesState and selectedBlock may be null; equals treats two nulls as equal, and hashCode
    * counts null as 0.
    */
   public final EditorPagesState pagesState;
   public final OnReplaceBlock selectedBlock;
   public final TimelineController timelineState;
   public final boolean timelineTrigger;
   /** Whether the editor's overlay shows over the canvas, and whether it is held back for now (EditorUiOverlay). */
   public boolean isOverlayVisible;
   public boolean isOverlaySuppressed;
   /** Whether the editor's bars are hidden (app.ui5.EditorContent), and the pages that its items list and items bar show. */
   public boolean isHidden;
   /**
    * Starts as the shared empty list; copy$default hands the copy the same list reference instead
    * of duplicating it.
    */
   public java.util.List<PageItem> items = java.util.Collections.emptyList();
   /**
    * The edit panel's state (app.editor.EditPanelContent): whether the panel is expanded below its
    * toolbar, whether the toolbar shows, the options menu's entries (each a label and the event that
    * it sends; null: no menu) and whether the floating back button shows.
    */
   public boolean isExpanded;
   /**
    * isUiVisible starts true while the other mutable flags start false; a copy takes the source's
    * values.
    */
   public boolean isUiVisible = true;
   /**
    * Left null by both constructors; a copy shares the source's list.
    */
   public java.util.List<kotlin.Pair<String, app.upload.asset.Action>> menu;
   public boolean showFloatingButton;

   /**
    * checkNotNullParameter throws on a null openContract before any field is set; every mutable
    * field keeps its initializer, so items is empty and isUiVisible is true.
    */
   public EditorUiViewState(boolean isInPreviewMode, boolean allowEditorInteraction, boolean isUndoEnabled, boolean isRedoEnabled, OnReplaceBlock selectedBlock, boolean isEditingText, boolean isCanvasVisible, TimelineController timelineState, int pageCount, boolean isDockVisible, boolean timelineTrigger, EditorPagesState pagesState, CollectingFlow openContract) {
      Intrinsics.checkNotNullParameter(openContract, "openContract");
      this.isInPreviewMode = isInPreviewMode;
      this.allowEditorInteraction = allowEditorInteraction;
      this.isUndoEnabled = isUndoEnabled;
      this.isRedoEnabled = isRedoEnabled;
      this.selectedBlock = selectedBlock;
      this.isEditingText = isEditingText;
      this.isCanvasVisible = isCanvasVisible;
      this.timelineState = timelineState;
      this.pageCount = pageCount;
      this.isDockVisible = isDockVisible;
      this.timelineTrigger = timelineTrigger;
      this.pagesState = pagesState;
      this.openContract = openContract;
   }

   /** The state with the overlay's two flags (EditorUiOverlay reads them); the other constructor leaves both off. */
   public EditorUiViewState(boolean isInPreviewMode, boolean allowEditorInteraction, boolean isUndoEnabled, boolean isRedoEnabled, OnReplaceBlock selectedBlock, boolean isEditingText, boolean isCanvasVisible, TimelineController timelineState, int pageCount, boolean isDockVisible, boolean timelineTrigger, EditorPagesState pagesState, CollectingFlow openContract, boolean isOverlayVisible, boolean isOverlaySuppressed) {
      // Delegates first, so the null check on openContract runs before the overlay flags are set.
      this(isInPreviewMode, allowEditorInteraction, isUndoEnabled, isRedoEnabled, selectedBlock, isEditingText, isCanvasVisible, timelineState, pageCount, isDockVisible, timelineTrigger, pagesState, openContract);
      this.isOverlayVisible = isOverlayVisible;
      this.isOverlaySuppressed = isOverlaySuppressed;
   }

   // Each bit set in mask takes that field from state instead of the argument.
   public static EditorUiViewState copy$default(EditorUiViewState state, boolean isInPreviewMode, boolean allowEditorInteraction, boolean isUndoEnabled, boolean isRedoEnabled, OnReplaceBlock selectedBlock, boolean isEditingText, boolean isCanvasVisible, TimelineController timelineState, int pageCount, boolean isDockVisible, boolean timelineTrigger, EditorPagesState pagesState, CollectingFlow openContract, int mask) {
      // Example: mask 16 | 2048, that is 2064, keeps selectedBlock and pagesState from state and
      // takes the other eleven values from the arguments; mask 8191 copies all thirteen, and mask
      // 0 uses only the arguments.
      if((mask & 1) != 0) {
         isInPreviewMode = state.isInPreviewMode;
      }

      if((mask & 2) != 0) {
         allowEditorInteraction = state.allowEditorInteraction;
      }

      if((mask & 4) != 0) {
         isUndoEnabled = state.isUndoEnabled;
      }

      if((mask & 8) != 0) {
         isRedoEnabled = state.isRedoEnabled;
      }

      if((mask & 16) != 0) {
         selectedBlock = state.selectedBlock;
      }

      if((mask & 32) != 0) {
         isEditingText = state.isEditingText;
      }

      if((mask & 64) != 0) {
         isCanvasVisible = state.isCanvasVisible;
      }

      if((mask & 128) != 0) {
         timelineState = state.timelineState;
      }

      if((mask & 256) != 0) {
         pageCount = state.pageCount;
      }

      if((mask & 512) != 0) {
         isDockVisible = state.isDockVisible;
      }

      if((mask & 1024) != 0) {
         timelineTrigger = state.timelineTrigger;
      }

      if((mask & 2048) != 0) {
         pagesState = state.pagesState;
      }

      if((mask & 4096) != 0) {
         openContract = state.openContract;
      }

      // Runs after masking because, with bit 4096 clear, the caller's openContract is used and may
      // be null.
      Intrinsics.checkNotNullParameter(openContract, "openContract");
      // The overlay flags always come from state and have no mask bit, so a copy cannot change
      // them.
      EditorUiViewState copy = new EditorUiViewState(isInPreviewMode, allowEditorInteraction, isUndoEnabled, isRedoEnabled, selectedBlock, isEditingText, isCanvasVisible, timelineState, pageCount, isDockVisible, timelineTrigger, pagesState, openContract, state.isOverlayVisible, state.isOverlaySuppressed);
      // The remaining six mutable fields also come from state, so a copy keeps its source's
      // hidden, panel and menu settings.
      copy.isHidden = state.isHidden;
      copy.items = state.items;
      copy.isExpanded = state.isExpanded;
      copy.isUiVisible = state.isUiVisible;
      copy.menu = state.menu;
      copy.showFloatingButton = state.showFloatingButton;
      return copy;
   }

   /**
    * Compares the thirteen constructor values in declaration order and returns at the first
    * difference; the overlay flags and other mutable fields are ignored, so states that differ
    * only there are equal.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof EditorUiViewState)) {
         return false;
      } else {
         EditorUiViewState state = (EditorUiViewState)other;
         if(this.isInPreviewMode != state.isInPreviewMode) {
            return false;
         } else if(this.allowEditorInteraction != state.allowEditorInteraction) {
            return false;
         } else if(this.isUndoEnabled != state.isUndoEnabled) {
            return false;
         } else if(this.isRedoEnabled != state.isRedoEnabled) {
            return false;
         } else if(!Intrinsics.areEqual(this.selectedBlock, state.selectedBlock)) {
            return false;
         } else if(this.isEditingText != state.isEditingText) {
            return false;
         } else if(this.isCanvasVisible != state.isCanvasVisible) {
            return false;
         } else if(!Intrinsics.areEqual(this.timelineState, state.timelineState)) {
            return false;
         } else if(this.pageCount != state.pageCount) {
            return false;
         } else if(this.isDockVisible != state.isDockVisible) {
            return false;
         } else if(this.timelineTrigger != state.timelineTrigger) {
            return false;
         } else if(!Intrinsics.areEqual(this.pagesState, state.pagesState)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.openContract, state.openContract);
         }
      }
   }

   /**
    * Folds in the same thirteen values as equals, so equal states hash alike, with booleans
    * counting as 1 or 0. Example: if only isInPreviewMode is true and everything else is false,
    * zero or null, the result is 31 to the twelfth power, wrapped in int arithmetic, plus
    * openContract.hashCode().
    */
   public int hashCode() {
      int result = (this.isInPreviewMode ? 1 : 0) * 31;
      result = (result + (this.allowEditorInteraction ? 1 : 0)) * 31;
      result = (result + (this.isUndoEnabled ? 1 : 0)) * 31;
      result = (result + (this.isRedoEnabled ? 1 : 0)) * 31;
      OnReplaceBlock block = this.selectedBlock;
      result = (result + (block == null ? 0 : block.hashCode())) * 31;
      result = (result + (this.isEditingText ? 1 : 0)) * 31;
      result = (result + (this.isCanvasVisible ? 1 : 0)) * 31;
      TimelineController timeline = this.timelineState;
      result = (result + (timeline == null ? 0 : timeline.hashCode())) * 31;
      // pageCount is folded in with the same multiplier, 31.
      result = (result + Integer.hashCode(this.pageCount)) * 31;
      result = (result + (this.isDockVisible ? 1 : 0)) * 31;
      result = (result + (this.timelineTrigger ? 1 : 0)) * 31;
      EditorPagesState pages = this.pagesState;
      result = (result + (pages == null ? 0 : pages.hashCode())) * 31;
      return this.openContract.hashCode() + result;
   }

   /**
    * Prints only the thirteen constructor values, so two printed states can match while their
    * overlay or panel fields differ.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("EditorUiViewState(isInPreviewMode=");
      builder.append(this.isInPreviewMode);
      builder.append(", allowEditorInteraction=");
      builder.append(this.allowEditorInteraction);
      builder.append(", isUndoEnabled=");
      builder.append(this.isUndoEnabled);
      builder.append(", isRedoEnabled=");
      builder.append(this.isRedoEnabled);
      builder.append(", selectedBlock=");
      builder.append(this.selectedBlock);
      builder.append(", isEditingText=");
      builder.append(this.isEditingText);
      builder.append(", isCanvasVisible=");
      builder.append(this.isCanvasVisible);
      builder.append(", timelineState=");
      builder.append(this.timelineState);
      builder.append(", pageCount=");
      builder.append(this.pageCount);
      builder.append(", isDockVisible=");
      builder.append(this.isDockVisible);
      builder.append(", timelineTrigger=");
      builder.append(this.timelineTrigger);
      builder.append(", pagesState=");
      builder.append(this.pagesState);
      builder.append(", openContract=");
      builder.append(this.openContract);
      builder.append(')');
      return builder.toString();
   }
}
