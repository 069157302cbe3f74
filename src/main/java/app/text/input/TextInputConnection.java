/*
 * Connects the soft keyboard to the engine-backed text. Edits go through the EditableText returned
 * by getEditable, which forwards them to the engine itself. Selection changes are also sent to the
 * engine from setSelection, converted to grapheme offsets. Batch edits are counted, so the input
 * method manager learns the new selection once the outermost batch ends. Closing the connection
 * sets the counter to -1, and after that no batch can start. Context menu requests from the
 * keyboard are routed to the owner's performAction.
 */
package app.text.input;

import app.sdk.helpers.SdkUtils;

import app.scene.assets.EngineInstance;

import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class TextInputConnection extends BaseInputConnection {
    /**
     * Buffer shared with the keyboard. While it is null, getEditable returns a new empty builder
     * on each call, so edits made then are not forwarded anywhere.
     */
    public EditableText editable;
    /**
     * Nesting depth of batch edits: 0 when no batch is open, -1 once the connection is closed.
     */
    public int batchDepth;

    public final TextInputView owner;

    public TextInputConnection(TextInputView owner) {
        super(owner, true);
        Intrinsics.checkNotNullParameter(owner, "this$0");
        this.owner = owner;
    }

    public final void notifySelectionUpdated() {
        EditableText editableText = this.editable;
        if (editableText != null) {
            TextInputView textInputView = this.owner;
            // Reports the selection and composing bounds; the composing getters return -1 when
            // there is no composing span.
            textInputView.getImm().updateSelection(textInputView, Selection.getSelectionStart(editableText), Selection.getSelectionEnd(editableText), BaseInputConnection.getComposingSpanStart(editableText), BaseInputConnection.getComposingSpanEnd(editableText));
        }
    }

    @Override
    public final boolean beginBatchEdit() {
        if (this.batchDepth < 0) {
            return false;
        }
        this.batchDepth++;
        return true;
    }

    @Override
    public final void closeConnection() {
        super.closeConnection();
        this.batchDepth = -1;
    }

    @Override
    public final boolean endBatchEdit() {
        // Returns false when no batch is open or after close, and leaves the depth unchanged.
        if (this.batchDepth <= 0) {
            return false;
        }
        int depth = this.batchDepth - 1;
        this.batchDepth = depth;
        // Example: two nested begins give a depth of 2. The first end drops it to 1 with no
        // update; the second drops it to 0 and notifies the keyboard.
        if (depth <= 0) {
            notifySelectionUpdated();
        }
        return true;
    }

    @Override
    public final Editable getEditable() {
        EditableText editableText = this.editable;
        return editableText == null ? new SpannableStringBuilder("") : editableText;
    }

    @Override
    public final ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        ExtractedText extractedText = new ExtractedText();
        Editable editable = getEditable();
        // The whole text is returned whatever the request asks for, with the selection read from
        // the same buffer.
        extractedText.text = editable.toString();
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = 0;
        this.owner.getClass();
        extractedText.selectionStart = Selection.getSelectionStart(editable);
        extractedText.selectionEnd = Selection.getSelectionEnd(editable);
        return extractedText;
    }

    @Override
    public final boolean performContextMenuAction(int id) {
        TextInputView textInputView = this.owner;
        if (id == android.R.id.cut) {
            textInputView.performAction(ContextMenuAction.CUT);
        } else if (id == android.R.id.copy) {
            textInputView.performAction(ContextMenuAction.COPY);
        } else if (id == android.R.id.paste) {
            textInputView.performAction(ContextMenuAction.PASTE);
        } else if (id == android.R.id.selectAll) {
            textInputView.performAction(ContextMenuAction.SELECT_ALL);
        }
        // Returns true even for ids other than these four, which are ignored.
        return true;
    }

    @Override
    public final boolean setSelection(int start, int end) {
        // The base class moves the selection spans on the buffer first. The engine then gets the
        // bounds the buffer actually holds rather than the raw arguments.
        boolean selection = super.setSelection(start, end);
        EditableText editableText = this.editable;
        if (editableText != null) {
                int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            TextInputView textInputView = this.owner;
            textInputView.getClass();
            // Char offsets become grapheme offsets before they reach the engine, the same mapping
            // EditableText uses for edits.
            Pair<Integer, Integer> range = SdkUtils.findGraphemeRange(editableText, selectionStart, selectionEnd);
            int rangeStart = range.component1().intValue();
            int rangeEnd = range.component2().intValue();
            textInputView.nativeApi.setTextSelection(textInputView.handle, rangeStart, rangeEnd);
            EngineInstance.postPendingRender(textInputView.engine);
        }
        return selection;
    }
}
