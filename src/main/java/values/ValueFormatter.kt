package values

/** A timeline entry's duration as its labels show it ("m:ss"), under the name that app.editor.items' labels call. */
typealias ValueFormatter = format.DurationText
