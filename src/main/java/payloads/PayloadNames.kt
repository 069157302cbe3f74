package payloads

/**
 * The source that a picked file goes to, as app.lambda.SwitchLambda's kind 22 (the upload dropdown's
 * "choose" item, ui.components.DropdownVideoIcon) hands it to the pick: app.sources.AssetFilter.
 */
typealias Payload = app.sources.AssetFilter
