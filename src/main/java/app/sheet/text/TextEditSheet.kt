package app.sheet.text

/** A sheet that edits a block's text: canvas interaction while it is open is recorded (EditorController.onEvent). */
interface TextEditSheet
