package app.editor.settings

/** What a scene loader's source is: an image that a scene is made around, or a scene file. */
enum class SourceKind { IMAGE, SCENE }
