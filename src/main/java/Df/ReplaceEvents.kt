package Df

// The editor's replace events under the names that app.adapters.SwitchLambda's case 21 sends them
// by: a colour filter, an effect and a blur at an index.
typealias b0_2 = app.editor.OnReplaceColorFilter
typealias c0_2 = app.editor.OnReplaceFxEffect
typealias a0_2 = app.editor.OnReplaceBlurEffect
