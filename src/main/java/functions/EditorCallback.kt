package functions

// Binding (README, "Runtime names"): the editor screen's callbacks as EditorScreen's callers hand
// them (app/ui2/ContentLambda.kt): onClose/onError/onEvent take the editor scope and two values
// (Function3), onUpload three (Function4).

typealias EditorCallback = Function3<*, *, *, *>

typealias UploadCallback = Function4<*, *, *, *, *>
