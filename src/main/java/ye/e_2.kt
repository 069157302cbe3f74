package ye

/**
 * The two callbacks of the camera screen's capture (SwitchLambda case 13) that deliver the output
 * uri: the camera screen's own [app.editor.actions.CameraUpdateAction] (kind 0 cancels, kind 1
 * hands on the uri the camera state now holds).
 */
typealias e_2 = app.editor.actions.CameraUpdateAction
