package app.context

/** The editor scope that the selection flows run in (SelectionFilterFlow, ActiveFillFlowBuilder). */
typealias EditorContext2 = scope.EditorContext2
