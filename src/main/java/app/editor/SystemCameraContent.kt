package app.editor

/**
 * What the video camera's callback is handed to make (EditorEventHandler 21, VideoCameraClick):
 * the camera content of the editor, for the controller that takes what it records.
 */
class SystemCameraContent(val controller: EditorController)
