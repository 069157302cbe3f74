package app.text.input;

import app.sdk.helpers.SdkUtils;

import app.scene.assets.EngineInstance;

import android.text.SpannableStringBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import ly.img.engine.internal.api.core.CoreNativeApi;

/**
 * Editable that forwards every clear, delete and replace to the engine and then posts a render.
 */
public final class EditableText extends SpannableStringBuilder {

    public final TextInputView owner;

    public EditableText(TextInputView owner, String text) {
        super(text);
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(text, "text");
        this.owner = owner;
    }

    @Override
    public final void clear() {
        // The range must be taken before super.clear(); afterwards the length is 0 and nothing
        // would be measured.
        Pair<Integer, Integer> pairFindGraphemeRange = SdkUtils.findGraphemeRange(this, 0, super.length());
        int iIntValue = pairFindGraphemeRange.component1().intValue();
        int iIntValue2 = pairFindGraphemeRange.component2().intValue();
        super.clear();
        TextInputView textInputView = this.owner;
        CoreNativeApi coreNativeApi = textInputView.nativeApi;
        coreNativeApi.deleteText(textInputView.handle, iIntValue, iIntValue2);
        EngineInstance.postPendingRender(textInputView.engine);
    }

    @Override
    public final SpannableStringBuilder delete(int i, int i2) {
        // The range is computed on the text before deletion; afterwards it would measure the
        // already shortened text.
        Pair<Integer, Integer> pairFindGraphemeRange = SdkUtils.findGraphemeRange(this, i, i2);
        int iIntValue = pairFindGraphemeRange.component1().intValue();
        int iIntValue2 = pairFindGraphemeRange.component2().intValue();
        SpannableStringBuilder spannableStringBuilderDelete = super.delete(i, i2);
        TextInputView textInputView = this.owner;
        CoreNativeApi coreNativeApi = textInputView.nativeApi;
        coreNativeApi.deleteText(textInputView.handle, iIntValue, iIntValue2);
        EngineInstance.postPendingRender(textInputView.engine);
        Intrinsics.checkNotNullExpressionValue(spannableStringBuilderDelete, "result");
        return spannableStringBuilderDelete;
    }

    @Override
    public final SpannableStringBuilder replace(int i, int i2, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Pair<Integer, Integer> pairFindGraphemeRange = SdkUtils.findGraphemeRange(this, i, i2);
        int iIntValue = pairFindGraphemeRange.component1().intValue();
        int iIntValue2 = pairFindGraphemeRange.component2().intValue();
        // The local edit runs before the engine call, so the engine gets the range measured on the
        // old text.
        SpannableStringBuilder spannableStringBuilderReplace = super.replace(i, i2, charSequence);
        TextInputView textInputView = this.owner;
        CoreNativeApi coreNativeApi = textInputView.nativeApi;
        // The engine receives a plain string, so any spans on the inserted text are not forwarded.
        String string = charSequence.toString();
        coreNativeApi.replaceText(textInputView.handle, iIntValue, iIntValue2, string);
        EngineInstance.postPendingRender(textInputView.engine);
        Intrinsics.checkNotNullExpressionValue(spannableStringBuilderReplace, "result");
        return spannableStringBuilderReplace;
    }
}
