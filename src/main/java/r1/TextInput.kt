package r1

// Binding (part 30, README, "The Compose binding"): Compose UI's text input names under the
// obfuscated package r1: H_2 TextFieldValue, T_2 VisualTransformation, m_2 ImeOptions, s_2 OffsetMapping.

typealias H_2 = androidx.compose.ui.text.input.TextFieldValue

typealias T_2 = androidx.compose.ui.text.input.VisualTransformation

typealias m_2 = androidx.compose.ui.text.input.ImeOptions

typealias s_2 = androidx.compose.ui.text.input.OffsetMapping
