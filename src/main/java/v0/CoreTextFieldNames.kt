package v0

// Binding (README, "The Compose binding"): the core text field's defaults and restart as
// com.bumptech.glide.d_2.g names them: w_2.a the onTextLayout that does nothing, v_2.a the
// decoration box that shows the inner text field alone, h_2(...) the restart that calls g again.

import androidx.compose.runtime.Composer

object w_2 {
    @JvmField
    val a: (androidx.compose.ui.text.TextLayoutResult) -> Unit = {}
}

object v_2 {
    @JvmField
    val a: (Function2<Composer, Int, Unit>, Composer, Int) -> Unit = { innerTextField, composer, _ ->
        innerTextField.invoke(composer, 0)
    }
}

fun h_2(
    value: r1.H_2,
    onValueChange: Xc.b_2<*, *>,
    modifier: M0.o_2?,
    textStyle: l1.B_2?,
    visualTransformation: r1.T_2?,
    onTextLayout: Xc.b_2<*, *>?,
    interactionSource: n0.m_2?,
    cursorBrush: R0.o_2?,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    imeOptions: r1.m_2?,
    keyboardActions: c0_2?,
    enabled: Boolean,
    readOnly: Boolean,
    decorationBox: Xc.d_2<*, *, *, *>?,
    changed: Int,
    changed1: Int,
    defaults: Int
): (Composer, Int) -> Unit = { composer, _ ->
    com.bumptech.glide.d_2.g(value, onValueChange, modifier, textStyle, visualTransformation, onTextLayout,
            interactionSource, cursorBrush, softWrap, maxLines, minLines, imeOptions, keyboardActions, enabled, readOnly,
            decorationBox, composer, app.ui.compose.ComposeRuntime.updateChangedFlags(changed or 1),
            app.ui.compose.ComposeRuntime.updateChangedFlags(changed1), defaults)
}
