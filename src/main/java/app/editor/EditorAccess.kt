package app.editor

/** The editor scope that a contract's result is handed to (OnLaunchContractResult's editorScope). */
typealias EditorAccess = scope.EditorContext2
