/*
 * Text buffer that copies every clear, delete and replace into the native text engine. Each
 * override first converts the char range to a grapheme range with findGraphemeRange on the
 * contents before the edit. It then applies the edit to the buffer and sends the engine a matching
 * deleteText or replaceText for the owner's handle. Last, it posts a pending render. The
 * conversion must come before the super call, because afterwards the removed characters are gone
 * and the offsets could no longer be mapped.
 */
package app.text.input;

import app.sdk.helpers.SdkUtils;

import app.scene.assets.EngineInstance;

import android.text.SpannableStringBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import ly.img.engine.internal.api.core.CoreNativeApi;

public final class EditableText extends SpannableStringBuilder {

    /**
     * Supplies the native API, the engine handle and the engine instance used for every forwarded
     * edit.
     */
    public final TextInputView owner;

    public EditableText(TextInputView owner, String text) {
        super(text);
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(text, "text");
        this.owner = owner;
    }

    @Override
    public final void clear() {
        // The range covers the whole current text, so the engine also deletes everything on its
        // side.
        Pair<Integer, Integer> range = SdkUtils.findGraphemeRange(this, 0, super.length());
        int rangeStart = range.component1().intValue();
        int rangeEnd = range.component2().intValue();
        super.clear();
        TextInputView textInputView = this.owner;
        CoreNativeApi coreNativeApi = textInputView.nativeApi;
        coreNativeApi.deleteText(textInputView.handle, rangeStart, rangeEnd);
        EngineInstance.postPendingRender(textInputView.engine);
    }

    @Override
    public final SpannableStringBuilder delete(int start, int end) {
        Pair<Integer, Integer> range = SdkUtils.findGraphemeRange(this, start, end);
        int rangeStart = range.component1().intValue();
        int rangeEnd = range.component2().intValue();
        // The buffer is edited after the range was taken, so the engine gets offsets that match
        // its text before this change.
        SpannableStringBuilder result = super.delete(start, end);
        TextInputView textInputView = this.owner;
        CoreNativeApi coreNativeApi = textInputView.nativeApi;
        coreNativeApi.deleteText(textInputView.handle, rangeStart, rangeEnd);
        EngineInstance.postPendingRender(textInputView.engine);
        Intrinsics.checkNotNullExpressionValue(result, "result");
        return result;
    }

    @Override
    public final SpannableStringBuilder replace(int start, int end, CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        Pair<Integer, Integer> range = SdkUtils.findGraphemeRange(this, start, end);
        int rangeStart = range.component1().intValue();
        int rangeEnd = range.component2().intValue();
        SpannableStringBuilder result = super.replace(start, end, text);
        TextInputView textInputView = this.owner;
        CoreNativeApi coreNativeApi = textInputView.nativeApi;
        // Only the plain characters go to the engine, because converting to String drops any spans
        // on the inserted text.
        String string = text.toString();
        coreNativeApi.replaceText(textInputView.handle, rangeStart, rangeEnd, string);
        EngineInstance.postPendingRender(textInputView.engine);
        Intrinsics.checkNotNullExpressionValue(result, "result");
        return result;
    }
}
